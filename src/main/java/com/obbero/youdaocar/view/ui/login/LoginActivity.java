/*
 * Signs a user in by username and password, by QQ or by WeChat, and closes once the server returns
 * a user. Password login posts the credentials directly. QQ login authorizes or reuses a valid
 * session, reads the QQ profile and posts it as third-party login type 1. WeChat login sends an
 * auth request to the WeChat app and gets the result through onLoginEvent, posted as type 2.
 * uniqueCode, nickname and headImg are shared by these callbacks, and the route that runs last
 * overwrites them before its post.
 */
package com.obbero.youdaocar.view.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.UserInfoEntity;
import com.obbero.youdaocar.entity.eventbus.LoginEvent;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.ListenerUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.net.URI;

@ContentView(R.layout.login_avtivity)
public class LoginActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.user_name_tv)
    EditText mUserNameTv;
    @BindView(R.id.clear_user_name_iv)
    ImageView mClearUserNameIv;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;
    @BindView(R.id.pwd_iv)
    ImageView mPwdIv;
    @BindView(R.id.clear_pwd_iv)
    ImageView mClearPwdIv;
    /**
     * Gender code read from a WeChat LoginEvent; onLoginEvent treats 1 as male and any other value
     * as female.
     */
    private int sex = 1;
    /**
     * QQ access token taken from the authorization response and passed back to mTencent.
     */
    String token;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "登录");
        mUserNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mClearUserNameIv);
            }
        });
        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mClearPwdIv);
            }
        });

        // The WeChat API is created and registered when the view is built, so the WeChat click
        // only needs the install check.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // 将应用的appId注册到微信
        mWxApi.registerApp(WX_APP_ID);
    }

    @Override
    public void onSuccess(com.alibaba.fastjson.JSONObject object, String tag) {
        // Both login tags share one path, so password and third-party logins end the same way.
        switch (tag) {
            case "personal/mobileLogin":
            case "userAccount/thirdlogin":
                UserInfoEntity user = CJSON.getResults(object, UserInfoEntity.class);
                // The stored value is the full header, e.g. token abc becomes "Bearer abc".
                AppConfig.setAuthorization("Bearer " + user.getToken());
                ViseLog.e(user.getHeadImage());
                App.setUser(user);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String message, String tag) {
        showToast(message);
    }

    @OnClick({R.id.register_btn, R.id.login_btn, R.id.clear_user_name_iv, R.id.forget_pwd_tv, R.id.qq_rl, R.id.wechat_rl, R.id.pwd_iv, R.id.clear_pwd_iv, R.id.service_agreement_tv, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_btn:
                startNewActivity(RegisterActivity.class);
                break;
            case R.id.login_btn:
                toLogin();
                break;
            case R.id.clear_user_name_iv:
                mUserNameTv.setText("");
                break;
            case R.id.forget_pwd_tv:
                startNewActivity(ForgetPasswordActivity.class);
                break;
            case R.id.qq_rl:
                qqLogin();
                break;
            case R.id.wechat_rl:
                // Without the WeChat app installed the request could not be handled, so a toast is
                // shown and nothing is sent.
                boolean wxAppInstalled = mWxApi.isWXAppInstalled();
                if (!wxAppInstalled) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for user-info permission; the state value is
                // returned with the auth result.
                req.scope = "snsapi_userinfo";
                req.state = "superwinner_wx_login_123";
                mWxApi.sendReq(req);
                break;
            case R.id.pwd_iv:
                // Passes the password field and its icon to ListenerUtils.editViewListener.
                ListenerUtils.editViewListener(mPwdEt, mPwdIv);
                break;
            case R.id.clear_pwd_iv:
                mPwdEt.setText("");
                break;
            case R.id.service_agreement_tv:
            case R.id.privacy_policy_tv:
                // Both links open the same page and title. The leading slash makes resolve keep
                // only the scheme and host of the base URL and drop any base path.
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "友道汽车用户服务协议与隐私条款");
                bundle.putString("web_url", URI.create(AppConfig.getBaseUrl()).resolve("/file-server/subsidy/agreement.html").toString());
                startNewActivity(ServiceAgreementActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first QQ click and reused afterwards.
     */
    private Tencent mTencent;
    String uniqueCode;
    private String nickname;
    String expiresIn;
    private String headImg;

    /**
     * Needs uniqueCode to be set first by loginListener or qqSessionLogin, since the openid is
     * posted as the third-party id. The local sex is the profile string passed as is, not the int
     * field. Errors and cancels are ignored, so the user sees nothing.
     */
    private IUiListener userInfoListener = new IUiListener() {

        @Override
        public void onComplete(Object o) {
            ViseLog.e(o);
            nickname = ((JSONObject) o).optString("nickname");
            String sex = ((JSONObject) o).optString("sex");
            headImg = ((JSONObject) o).optString("figureurl_qq_2");
            mPresenter.post(HttpUtils.thirdLogin(1, nickname, uniqueCode, headImg, sex), "userAccount/thirdlogin");
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };

    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // optString gives an empty id if openid is absent. getString throws for a missing
            // token or expiry, which is caught and logged, leaving the earlier values.
            uniqueCode = ((JSONObject) o).optString("openid");
            try {
                token = ((JSONObject) o).getString("access_token");
                expiresIn = ((JSONObject) o).getString("expires_in");
            } catch (Exception e) {
                e.printStackTrace();
            }
            QQToken qqToken = mTencent.getQQToken();
            mTencent.setOpenId(uniqueCode);
            mTencent.setAccessToken(token, expiresIn);

            //得到用户的信息
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(userInfoListener);
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };


    /**
     * Both branches behave the same: with no valid session it asks QQ for authorization with scope
     * "all"; otherwise it skips authorization and reads the profile.
     */
    private void qqLogin() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
            if (!mTencent.isSessionValid()) {
                mTencent.login(LoginActivity.this, "all", loginListener);
            } else {
                qqSessionLogin();
            }
        } else {
            if (!mTencent.isSessionValid()) {
                mTencent.login(LoginActivity.this, "all", loginListener);
            } else {
                qqSessionLogin();
            }
        }
    }

    /**
     * QQ 会话仍有效：不再授权，直接用它的 openid 取用户信息并登录
     */
    private void qqSessionLogin() {
        // Takes the openid from the stored token so userInfoListener can post it.
        uniqueCode = mTencent.getQQToken().getOpenId();
        new UserInfo(getApplicationContext(), mTencent.getQQToken()).getUserInfo(userInfoListener);
    }

    /**
     * Checks a non-empty username and then a non-empty password; the first failure shows a toast
     * and stops.
     */
    private void toLogin() {
        String userName = mUserNameTv.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            showToast("用户名不能为空");
            return;
        }
        String pwd = mPwdEt.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        mPresenter.post(HttpUtils.login(userName, pwd), "personal/mobileLogin");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ 登录的请求码
        if (requestCode == 11101) {
            // Passes the returned data to loginListener, so the QQ result reaches the same
            // callback as a direct login.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        // super still runs for every request code, including QQ's.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private IWXAPI mWxApi;

    /**
     * Runs on the main thread. Events with an empty openid are ignored, and sex 1 is posted as "男"
     * (male), any other value as "女" (female).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        uniqueCode = event.getOpenId();
        nickname = event.getNickName();
        sex = event.getSex();
        headImg = event.getHeadImg();
        if (!StringUtils.isEmpty(uniqueCode)) {
            if (sex == 1) {
                mPresenter.post(HttpUtils.thirdLogin(2, nickname, uniqueCode, headImg, "男"), "userAccount/thirdlogin");
            } else {
                mPresenter.post(HttpUtils.thirdLogin(2, nickname, uniqueCode, headImg, "女"), "userAccount/thirdlogin");
            }
        }
    }
}
