/*
 * An MVP screen holding only a title bar: initPresenter connects the presenter to this view, and
 * initView sets up the bar with an empty title. The success and error callbacks leave responses
 * unused, and nothing here sends a request.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.home_banner_detail_activity)
public class BannerDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView{
    /**
     * Filled by BannerDetailActivity_ViewBinding, which finds it through the window's decor view.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "");
    }

    @Override
    public void onSuccess(JSONObject object, String method) {

    }

    @Override
    public void onError(String message, String code) {

    }
}
