/*
 * Shows the user's own page. On each resume it picks the logged-in or logged-out layout from
 * App.getUser() and sends requests through the presenter. The replies come back in onSuccess,
 * keyed by the same path string that was passed to post. Clicks send most entries to LoginActivity
 * when there is no user and to their own screen otherwise. The share entry builds one ShareDialog
 * when it is first used and reuses it, and share results arrive in shareListener as toasts. The
 * view fields are filled in by MineFragment_ViewBinding and set back to null by its unbind.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.UserInfoEntity;
import com.obbero.youdaocar.entity.mine.MineEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.conversion.ConversionDetailActivity;
import com.obbero.youdaocar.view.ui.mine.mycollect.MyCollectActivity;
import com.obbero.youdaocar.view.ui.mine.mycoupon.MyCouponActivity;
import com.obbero.youdaocar.widgets.CountTextView;
import com.obbero.youdaocar.widgets.mine.ShareDialog;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.HashMap;

/**
 * Screen for the user's own area. It shows a logged-in card or a logged-out card depending on
 * whether App.getUser() is non-null, and it routes most actions to LoginActivity when there is
 * no user.
 */
@ContentView(R.layout.mine_fragment)
public class MineFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {


    /**
     * Also a click target: with no user it opens LoginActivity, otherwise EditMineActivity.
     */
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.login_ll)
    LinearLayout mLoginLl;
    @BindView(R.id.login_btn_ll)
    LinearLayout mLoginBtnLl;
    @BindView(R.id.no_login_card)
    CardView mNoLoginCard;
    @BindView(R.id.login_card)
    CardView mLoginCard;
    @BindView(R.id.available_vouchers_tv)
    TextView mAvailableVouchersTv;
    @BindView(R.id.convertible_amount_tv)
    TextView mConvertibleAmountTv;
    @BindView(R.id.to_expire_tv)
    TextView mToExpireTv;
    /**
     * Filled through setCount with the message number rather than through setText.
     */
    @BindView(R.id.msg_count_tv)
    CountTextView mMsgCountTv;
    @BindView(R.id.cash_coupon_tv)
    TextView mCashCouponTv;
    @BindView(R.id.cash_coupon_tv2)
    TextView mCashCouponTv2;
    /**
     * Created on the first share click and kept for later clicks. Its own listener reads this
     * field to dismiss it, so the field must be set before show() is called.
     */
    ShareDialog mShareDialog;

    /**
     * Passes an empty argument Bundle, and nothing in this class reads arguments back.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Hands the model and this view to the presenter, so that replies to mPresenter.post reach
        // onSuccess and onError here. mPresenter and mModel come from BaseMvpFragment.
        mPresenter.setVM(mModel, this);
    }

    /**
     * Left empty because all screen state depends on login state and is applied in onResume
     * instead.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Login state and figures are checked again on every resume, so the cards and figures switch
     * after returning from LoginActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The canGetMoney request is sent in either case, so the cash coupon figures fill in even
        // when logged out.
        // The reply comes back through onSuccess under the same "personal/canGetMoney" key.
        // Changing the string here means changing the case label there as well.
        mPresenter.post(HttpUtils.params(), "personal/canGetMoney");
        // App.getUser() is read again here and in each click rather than cached, so the screen
        // follows a login or logout made in another activity.
        if (App.getUser() != null) {
            setUser(App.getUser());
            mLoginBtnLl.setVisibility(View.GONE);
            // setUser hides mLoginLl, and this line runs after it, so the logged-in state ends
            // with mLoginLl visible.
            mLoginLl.setVisibility(View.VISIBLE);
            // Profile details are only requested when a user is present.
            ViseLog.e(App.getUser());
            mPresenter.post(HttpUtils.getUserInfo(), "personal/getUserInfo");
        } else {
            // Logged-out state: the login buttons and the no-login card are shown and the name is
            // hidden. The avatar is reset so that a picture loaded for an earlier user does not
            // stay on screen.
            mLoginBtnLl.setVisibility(View.VISIBLE);
            mUserNameTv.setVisibility(View.GONE);

            mNoLoginCard.setVisibility(View.VISIBLE);
            mLoginCard.setVisibility(View.GONE);
            mLoginLl.setVisibility(View.GONE);
            mHeadImg.setImageResource(R.mipmap.head_img_def);
        }
    }

    /**
     * Fills the header straight away from the user object held by App, before the getUserInfo
     * reply arrives. head_img_def is passed to GlideUtils as the default image.
     */
    private void setUser(UserInfoEntity user) {
        GlideUtils.loadCircleImage(getActivity(), user.getHeadImage(), mHeadImg, R.mipmap.head_img_def);
        // Appending an empty string turns the nickname into text, so a null nickname shows as
        // "null".
        mUserNameTv.setText(user.getNickName()+"");
        mLoginBtnLl.setVisibility(View.GONE);
        mUserNameTv.setVisibility(View.VISIBLE);

        mNoLoginCard.setVisibility(View.GONE);
        mLoginCard.setVisibility(View.VISIBLE);
        mLoginLl.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject data, String functionCode) {
        // functionCode is the second argument that was given to mPresenter.post. Codes other than
        // the two below are ignored.
        switch (functionCode) {
            case "personal/getUserInfo":
                // Runs only when a user was present at resume time. Every field is shown as text,
                // so a null value shows up as "null".
                MineEntity mineEntity = CJSON.getResults(data, MineEntity.class);
                // The server's nickname replaces the one setUser took from App.getUser().
                mUserNameTv.setText(mineEntity.getNickName()+"");
                mAvailableVouchersTv.setText(mineEntity.getCouponNumber() + "");
                mConvertibleAmountTv.setText(mineEntity.getFaceValue() + "");
                mToExpireTv.setText(mineEntity.getOverdue() + "");
                mMsgCountTv.setCount(mineEntity.getMessageNumber());
                break;
            case "personal/canGetMoney":
                // The "result" field is read as an integer, and the same number is written to both
                // cash coupon views, so they always show the same figure.
                int num = data.getInteger("result");
                mCashCouponTv.setText(num + "");
                mCashCouponTv2.setText(num + "");
                break;
        }
    }

    @Override
    public void onError(String functionCode, String errorMsg) {

    }

    /**
     * One handler for every listed click target, told apart by view id. MineFragment_ViewBinding
     * attaches it to exactly these ids, so an id added here also needs a case below to do
     * anything.
     */
    @OnClick({R.id.set_img, R.id.gift_voucher_btn, R.id.available_vouchers_ll, R.id.convertible_amount_ll
            , R.id.to_expire_ll, R.id.check_my_coupons_tv, R.id.revenue_ranking_tv, R.id.conversion_detail_tv
            ,R.id.register_tv,R.id.login_tv,R.id.head_img
            ,R.id.mine_msg_rl,R.id.mine_collect_rl,R.id.mine_share_rl})
    public void onViewClicked(View view) {
        // Cases that check App.getUser() send a logged-out user to LoginActivity instead of the
        // requested screen. register_tv, login_tv and gift_voucher_btn go there in every case.
        // set_img and mine_share_rl need no login, and the three coupon figure rows do nothing.
        switch (view.getId()) {
            case R.id.head_img:
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(EditMineActivity.class);
                }
                break;
            case R.id.mine_msg_rl:
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(MessageCenterActivity.class);
                }
                break;
            case R.id.mine_collect_rl:
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(MyCollectActivity.class);
                }
                break;
            case R.id.mine_share_rl:
                // The dialog and its listener are built only once, and later taps only call show()
                // again.
                if(mShareDialog==null){
                    mShareDialog =new ShareDialog(getActivity());
                    mShareDialog.setClicklistener(new ShareDialog.ClickListener() {
                        @Override
                        public void share(String platform) {
                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setTitle("友道汽车App");
                            sp.setTitleUrl("http://sharesdk.cn");
                            sp.setUrl("http://sharesdk.cn");
                            sp.setText("友道汽车——为消费者精心打造的汽车垂直领域资讯平台和购车助手软件");
                            sp.setImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562133678652&di=ec2eb83b39c6df22ef363d5e3c8b2996&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F6b8616dfb683cda10b391800bb2834444d97f14a56a1-wN2oK9_fw658");
                            // The launcher icon is decoded into a bitmap on each share and is sent
                            // alongside the image URL and image path.
                            sp.setImageData(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
                            sp.setImagePath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562133678652&di=ec2eb83b39c6df22ef363d5e3c8b2996&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F6b8616dfb683cda10b391800bb2834444d97f14a56a1-wN2oK9_fw658");
                            sp.setSite("友道汽车");
                            sp.setSiteUrl("http://sharesdk.cn");
                            sp.setShareType(1);

                            Platform sharePlatform = ShareSDK.getPlatform(platform);
                            // The outcome is reported later to shareListener. The dialog is
                            // dismissed as soon as share() has been started, without waiting for
                            // that result.
                            sharePlatform.setPlatformActionListener(shareListener);
                            sharePlatform.share(sp);
                            mShareDialog.dismiss();
                        }

                        @Override
                        public void closeDialog() {
                            mShareDialog.dismiss();
                        }
                    });
                }
                mShareDialog.show();
                break;
            case R.id.register_tv:
                startNewActivity(LoginActivity.class);
                break;
            case R.id.login_tv:
                startNewActivity(LoginActivity.class);
                break;

            case R.id.set_img:
                //设置
                startNewActivity(SetActivity.class);
                break;
            case R.id.gift_voucher_btn:
                //兑换好礼
                startNewActivity(LoginActivity.class);
                break;
            case R.id.available_vouchers_ll:
                //优惠券
                break;
            case R.id.convertible_amount_ll:
                //可兑换
                break;
            case R.id.to_expire_ll:
                //即将过期
                break;
            case R.id.check_my_coupons_tv:
                //查看优惠券
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(MyCouponActivity.class);
                }
                break;
            case R.id.revenue_ranking_tv:
                // 查看好礼收益排行榜
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(RevenueRankingActivity.class);
                }
                break;
            case R.id.conversion_detail_tv:
                //查看兑换详情
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);

                } else {
                    startNewActivity(ConversionDetailActivity.class);
                }
                break;
        }
    }
    /**
     * As a field initializer this runs when the fragment is constructed, so the listener already
     * exists when share() attaches it, even though it is declared below. Completion and error each
     * show a toast, and cancel does nothing.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
        }
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            showToast("分享失败");
            ViseLog.e(throwable.getMessage());
            ViseLog.e(throwable.getLocalizedMessage());
        }
        @Override
        public void onCancel(Platform platform, int i) {
        }
    };
}
