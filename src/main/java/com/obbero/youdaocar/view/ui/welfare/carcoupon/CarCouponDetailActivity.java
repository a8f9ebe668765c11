/*
 * Shows one car coupon loaded by the id in the launch intent and lets the user collect it and
 * claim it through a form. initView and each onRestart post a details request. onSuccess routes
 * each reply by its tag: details fill the views and are kept in mCoupon, a claim swaps the form
 * for the success panel, and a collect reply flips the cached isCollect flag and its icon. Clicks
 * that need coupon data are ignored until mCoupon is set, and collecting or claiming first sends a
 * user who is not logged in to login. The intended model comes back from CarTypeActivity through
 * onActivityResult with code 85.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.haozhang.lib.SlantedTextView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.CarTypeActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;
import com.obbero.youdaocar.widgets.FolderTextView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;

/**
 * 购车现金券详情：券的信息、收藏，以及填写车友信息领取
 */
@ContentView(R.layout.welfare_car_coupon_detail_activity)
public class CarCouponDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.car_type_tv)
    TextView mCarTypeTv;
    @BindView(R.id.earnings_tv)
    TextView mEarningsTv;
    @BindView(R.id.pay_type_tv)
    TextView mPayTypeTv;
    @BindView(R.id.slanted_tv)
    SlantedTextView mSlantedTv;
    @BindView(R.id.coupon_end_time_tv)
    TextView mCouponEndTimeTv;
    @BindView(R.id.conversion_end_time_tv)
    TextView mConversionEndTimeTv;
    @BindView(R.id.movement_area_tv)
    FolderTextView mMovementAreaTv;
    @BindView(R.id.end_ll)
    LinearLayout mEndLl;
    @BindView(R.id.relation_tv)
    TextView mRelationTv;
    @BindView(R.id.relation_rl)
    RelativeLayout mRelationRl;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.intended_model_tv)
    TextView mIntendedModelTv;
    @BindView(R.id.dealer_et)
    EditText mDealerEt;
    @BindView(R.id.begin_ll)
    LinearLayout mBeginLl;
    @BindView(R.id.successful_ll)
    LinearLayout mSuccessfulLl;
    @BindView(R.id.car_iv)
    ImageView mCarIv;

    /**
     * The coupon id from the "id" extra, sent with the details, collect and claim requests alike.
     */
    private String mId;
    /**
     * The last details reply; it stays null until the first COUPON_DETAILS success, and both the
     * click guard and the collect handler depend on that.
     */
    private JSONObject mCoupon;
    /**
     * These start as empty strings, so a claim sent without choosing a relation or a model carries
     * blank values.
     */
    private String mRelation = "", mMindCar = "", mMindCarId = "";

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view; onSuccess and onError get their
        // replies through this link.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        initTitleBarView(mTitleBar, "购车现金券");
        // The icon starts as uncollected and is corrected when the details arrive.
        mTitleBar.setRightTextDrawable(R.mipmap.nav_icon_uncollect)
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (App.getUser() == null) {
                            startNewActivity(LoginActivity.class);
                        } else if (mCoupon != null) {
                            // Asks for the opposite of the cached state: isCollect 1 sends status
                            // 0, and any other value sends status 1.
                            mPresenter.post(HttpUtils.params("id", mId, "status", mCoupon.getIntValue("isCollect") == 1 ? 0 : 1),
                                    HttpUtils.COLLECT_COUPON);
                        }
                    }
                });
        mPresenter.post(HttpUtils.params("id", mId), HttpUtils.COUPON_DETAILS);
    }

    /**
     * 回到本页（如登录后）按当前用户重新读取收藏与领取状态
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This also replaces mCoupon with a new object, so a locally flipped isCollect gives way
        // to the server's value.
        mPresenter.post(HttpUtils.params("id", mId), HttpUtils.COUPON_DETAILS);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String tag) {
        switch (tag) {
            case HttpUtils.COUPON_DETAILS:
                // Replaces any earlier copy; the views below are all filled from this one object.
                mCoupon = jsonObject.getJSONObject("result");
                // For example, a periodId of 12 gives the title 第12期.
                mTitleBar.setTitleMainText("第" + mCoupon.getString("periodId") + "期");
                mCarTypeTv.setText(mCoupon.getString("seriesName"));
                // getIntValue gives 0 when the key is absent; a face value of 500 shows as 500元.
                mEarningsTv.setText(mCoupon.getIntValue("faceValue") + "元");
                mPayTypeTv.setText("购车现金券（" + mCoupon.getString("payType") + "）");
                mCouponEndTimeTv.setText(mCoupon.getString("endTime"));
                mConversionEndTimeTv.setText(mCoupon.getString("conversionEndTime"));
                mMovementAreaTv.setText(mCoupon.getString("movementArea"));
                GlideUtils.loadImage(this, mCoupon.getString("seriesPic"), mCarIv);
                mTitleBar.setRightTextDrawable(mCoupon.getIntValue("isCollect") == 1
                        ? R.mipmap.nav_icon__collect1 : R.mipmap.nav_icon_uncollect);
                // A claimed coupon shows the success panel even after its end time; an unclaimed
                // coupon that has not expired keeps the form visible.
                if (mCoupon.getIntValue("isReceive") == 1) {
                    showState(mSuccessfulLl);
                } else if (mCoupon.getString("endTime").compareTo(DateUtils.getToDay()) < 0) {
                    showState(mEndLl);
                }
                break;
            case HttpUtils.RECEIVE_COUPON:
                // The form is hidden without fetching the details again, so mCoupon keeps its old
                // isReceive value until the next onRestart.
                showState(mSuccessfulLl);
                break;
            case HttpUtils.COLLECT_COUPON:
                // The new state comes from flipping the cached flag, not from the reply: 1 becomes
                // 0, and any other value becomes 1. mCoupon is non-null here because the request
                // is posted only when it is set.
                mCoupon.put("isCollect", mCoupon.getIntValue("isCollect") == 1 ? 0 : 1);
                mTitleBar.setRightTextDrawable(mCoupon.getIntValue("isCollect") == 1
                        ? R.mipmap.nav_icon__collect1 : R.mipmap.nav_icon_uncollect);
                // The toast shows the message text taken from the reply.
                showToast(CJSON.getMessage(jsonObject));
                break;
        }
    }

    @Override
    public void onError(String errorMessage, String tag) {
        // A failure of any request, whatever its tag, only shows the error text; the views and
        // mCoupon are left as they were.
        showToast(errorMessage);
    }

    /**
     * 领取表单换成“领取成功”或“活动已结束”
     */
    private void showState(View state) {
        // Only the form is hidden and the given panel shown; the other panel keeps its current
        // visibility.
        mBeginLl.setVisibility(View.GONE);
        state.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is checked against resultCode, not requestCode, so the picker has to finish
        // with result code 85 for the choice to be used.
        if (resultCode == 85 && data != null) {
            // The name is displayed, and both values are sent later as mindCar and mindCarId with
            // the claim.
            mMindCar = data.getStringExtra("mindCar");
            mMindCarId = data.getStringExtra("mindCarId");
            mIntendedModelTv.setText(mMindCar);
        }
    }

    public void onViewClicked(View view) {
        // 车型、意向车型与领取要等券的详情到达
        if (mCoupon == null && view.getId() != R.id.relation_rl && view.getId() != R.id.how_to_change_tv) {
            return;
        }
        // Only the car detail case fills this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relation_rl:
                // The relation comes from four fixed labels, and the chosen text is stored in
                // mRelation and sent unchanged with the claim.
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
                // The loop variable is final, so each listener captures its own label.
                for (final String relation : new String[]{"本人", "亲属", "朋友", "同事"}) {
                    dialog.addSheetItem(relation, null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which, int position, Dialog d) {
                            mRelation = relation;
                            mRelationTv.setText(relation);
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.car_detail_ll:
                // The series id, name and picture all come from the loaded coupon.
                bundle.putString("carSeriesId", mCoupon.getString("seriesId"));
                bundle.putString("series", mCoupon.getString("seriesName"));
                bundle.putString("seriesPic", mCoupon.getString("seriesPic"));
                startNewActivity(VehicleScreeningDetailActivity.class, bundle);
                break;
            case R.id.intended_model_rl:
                // Passes type mindCar and the coupon's series id, and uses 85 as the request code.
                startActivityForResult(new Intent(this, CarTypeActivity.class)
                        .putExtra("type", "mindCar").putExtra("carSeriesId", mCoupon.getString("seriesId")), 85);
                break;
            case R.id.get_coupon_btn:
                // Claiming needs a logged-in user; otherwise the login screen opens and nothing is
                // posted.
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                    return;
                }
                // The form is sent as typed, with no local checks: an empty name, phone or dealer
                // is posted as an empty string, and any rejection comes back through onError.
                mPresenter.post(HttpUtils.params("id", mId, "periodId", mCoupon.getString("periodId"),
                        "peopleName", mUserNameEt.getText().toString(), "peopleRelation", mRelation,
                        "mobile", mPhoneEt.getText().toString(), "mindCar", mMindCar, "mindCarId", mMindCarId,
                        "mindDealer", mDealerEt.getText().toString()), HttpUtils.RECEIVE_COUPON);
                break;
            case R.id.how_to_change_tv:
                // Reachable before the details load, because the guard lets this id through.
                startNewActivity(ExchangeActivity.class);
                break;
        }
    }
}
