/*
 * Coupon detail screen that sets up its title bar with a fixed title and a right-hand icon. It is
 * wired to the presenter like the other MVP screens, but its success and error callbacks are
 * empty, so no request result is shown.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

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

@ContentView(R.layout.mine_my_coupon_detail_activity)
public class MyCouponDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

  @BindView(R.id.title_bar)
  TitleBarView mTitleBar;

  @Override
  protected void initPresenter() {
    // Connects the presenter, the model and this activity as the view, so any post result would
    // arrive in onSuccess or onError.
    mPresenter.setVM(mModel,this);
  }


  @Override
  public void onSuccess(JSONObject response, String apiMethodName) {

  }

  @Override
  public void onError(String code, String errorMessage) {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The title is a fixed literal, not taken from any intent extra.
    initTitleBarView(mTitleBar,"第200期");
    mTitleBar.setRightTextDrawable(R.mipmap.nav_icon__collect1);
  }
}
