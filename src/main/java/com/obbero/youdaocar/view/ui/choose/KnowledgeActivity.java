package com.obbero.youdaocar.view.ui.choose;

import android.os.Bundle;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;

@ContentView(R.layout.new_knowledge_activity)
public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.web_view)
    CustomWebView mWebView;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the title bar through the base class helper before loading the page.
        initTitleBarView(mTitleBar, "新知识");
        // The page comes from a fixed server address and port rather than from the intent.
        mWebView.load("http://203.0.113.2:8080/file-server/subsidy/subsidy.html");
    }
}
