/*
 * Shows a fixed "About us" page: initView sets the title bar text and a fixed introduction in the
 * content view, using fields the binding has already filled.
 */
package com.obbero.youdaocar.view.ui.mine.set;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.mine_about_us_activity)
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title helper comes from the base activity and also receives the bound title bar.
        initTitleBarView(mTitleBar, "关于我们");
        mContentTv.setText("友道汽车——为消费者精心打造的汽车垂直领域资讯平台和购车助手软件。");
    }
}
