/*
 * Shows the detail screen for one car model, which holds only a title bar. The title is fixed
 * text, no request is posted, and both result callbacks do nothing. Views are bound with
 * ButterKnife once the superclass's onCreate has run.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;

/**
 * 车型详情
 */
@ContentView(R.layout.choose_cartype_detail_activity)
public class CarTypeDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title does not depend on any intent extra, so every opening shows the same text.
        initTitleBarView(mTitleBar, "2019款 35 TFSI 进取型 国V");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {

    }

    @Override
    public void onError(String message, String url) {

    }
}
