/*
 * Sets a fixed title on the title bar and loads one web page into the bound web view.
 */
package com.obbero.youdaocar.view.ui.choose;

import android.os.Bundle;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;

import java.net.URI;

@ContentView(R.layout.new_knowledge_activity)
public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.web_view)
    CustomWebView mWebView;
    /**
     * URI.resolve with a path that starts with a slash replaces any path in the base URL and keeps
     * only its scheme and authority. For example, a base whose path is /api/ still yields the path
     * /file-server/subsidy/subsidy.html.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "新知识");
        // The page comes from the configured server rather than from the intent.
        mWebView.load(URI.create(AppConfig.getBaseUrl()).resolve("/file-server/subsidy/subsidy.html").toString());
    }
}
