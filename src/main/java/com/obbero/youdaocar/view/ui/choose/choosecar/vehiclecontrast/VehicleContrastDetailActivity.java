/*
 * Shows the layout choose_vehicle_contrast_detail_activity with a titled bar, and links the
 * FastPresenter and FastModel pair to this view through initPresenter. Request results would come
 * back through onSuccess and onError.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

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

@ContentView(value = R.layout.choose_vehicle_contrast_detail_activity)
public class VehicleContrastDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;


    /**
     * setVM hands the presenter both the model and this view, and that pairing is what routes
     * results to the callbacks below.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // mTitleBar is already bound at this point, because initTitleBarView dereferences it.
        initTitleBarView(mTitleBar, "车辆对比");

    }

    @Override
    public void onSuccess(JSONObject result, String url) {

    }

    @Override
    public void onError(String message, String url) {

    }
}
