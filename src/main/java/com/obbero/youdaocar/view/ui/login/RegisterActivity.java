/*
 * Runs a phone-number registration screen that loads an image captcha on start and gives three
 * inputs text watchers tied to their clear icons. Requesting an SMS code checks the phone number
 * and posts "personal/getCode" through the presenter. On success, onSuccess schedules a one-second
 * Timer whose ticks send messages to MyHandler, which shows the remaining seconds and then
 * re-enables the button at zero. Saving checks every field in a fixed order and posts
 * "personal/mobileRegister", and a successful reply finishes the activity. Any failed request only
 * shows its message, and onDestroy cancels a running timer.
 */
package com.obbero.youdaocar.view.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.ListenerUtils;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ContentView(R.layout.login_register_avtivity)
public class RegisterActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.clear_user_name_iv)
    ImageView mClearUserNameIv;
    @BindView(R.id.v_code_et)
    EditText mVCodeEt;
    @BindView(R.id.v_code_iv)
    ImageView mVCodeIv;
    @BindView(R.id.get_sm_code_et)
    EditText mGetSmCodeEt;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;
    @BindView(R.id.clear_pwd_iv)
    ImageView mClearPwdIv;
    @BindView(R.id.pwd_iv)
    ImageView mPwdIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.service_agreement_tv)
    TextView mServiceAgreementTv;
    @BindView(R.id.privacy_policy_tv)
    TextView mPrivacyPolicyTv;

    /**
     * Created in initView. The timer thread sends messages 200 and 300 through it.
     */
    private MyHandler mMyHandler;
    /**
     * Stays null until the first successful code request, and is replaced by each later one.
     */
    private Timer timer;
    /**
     * Holds the seconds still to show, starting at 60. It is read on the timer thread and
     * decremented in handleMessage.
     */
    private int countdown = 60;
    private String mSmsCode;

    @Override
    protected void initPresenter() {
        // Links the model to this view, so every post result comes back through onSuccess or
        // onError with the request path as its type.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "手机号注册");
        // The captcha is fetched as soon as the screen opens, and again whenever its image is
        // tapped.
        getImageCode();
        // Must exist before any code request succeeds, because the timer ticks send to it.
        mMyHandler = new MyHandler(this);
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hands each edit, along with the matching clear icon, to
                // ListenerUtils.afterTextChanged. The three watchers differ only in which field
                // and icon they use.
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

        mRepetitionPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mClearRepetitionPwdIv);
            }
        });
    }

    @Override
    public void onSuccess(JSONObject object, String type) {
        // The type is the same path string given to mPresenter.post, and it selects the reaction.
        // Other types fall through with no effect.
        switch (type) {
            case "personal/getCode":
                // Every successful code request starts a new timer in this field; the one it
                // replaces is cancelled first, so only one countdown runs.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // First tick after 1000 ms, then every 1000 ms until message 300 cancels the timer
                // or onDestroy does.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread only reads countdown and posts a message; all UI changes and
                        // the decrement happen in handleMessage on the main thread.
                        if (countdown == 0) {
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }
                    }
                }, 1000, 1000);
                // Resets so that a repeated request counts down from 60 again instead of from what
                // is left.
                countdown = 60;
                break;
            case "personal/mobileRegister":
                // Registration success just closes this screen and hands no result back.
                finish();
                break;
        }
    }


    @Override
    public void onError(String message, String type) {
        // Failures of every request type show the server message only. In particular a failed code
        // request starts no countdown.
        showToast(message);
    }


    @OnClick({R.id.clear_user_name_iv, R.id.v_code_iv, R.id.get_sm_code_tv, R.id.clear_pwd_iv, R.id.pwd_iv, R.id.save_btn,
            R.id.repetition_pwd_iv, R.id.clear_repetition_pwd_iv, R.id.service_agreement_tv, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Each id listed in @OnClick has one case. The two policy links differ only in the
        // page_title they pass.
        switch (view.getId()) {
            case R.id.clear_user_name_iv:
                mPhoneEt.setText("");
                break;
            case R.id.v_code_iv:
                getImageCode();
                break;
            case R.id.get_sm_code_tv:
                getCode();
                break;
            case R.id.clear_pwd_iv:
                mPwdEt.setText("");
                break;
            case R.id.pwd_iv:
                // The eye icon is passed to ListenerUtils.editViewListener along with its password
                // field, and the repeat field at 383 works the same way.
                ListenerUtils.editViewListener(mPwdEt, mPwdIv);
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.repetition_pwd_iv:
                ListenerUtils.editViewListener(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.service_agreement_tv:
                bundle = new Bundle();
                bundle.putString("page_title", getString(R.string.service_agreement));
                bundle.putString("web_url", "");
                startNewActivity(ServiceAgreementActivity.class, bundle);
                break;
            case R.id.privacy_policy_tv:
                bundle = new Bundle();
                bundle.putString("page_title", getString(R.string.privacy_policy));
                bundle.putString("web_url", "");
                startNewActivity(ServiceAgreementActivity.class, bundle);
                break;
        }
    }

    /**
     * 注册
     */
    private void save() {
        // The checks run in order phone, image code, SMS code, password rules, repeat match, and
        // the first failure shows its toast and sends nothing. For example, "1380013800" has 10
        // characters and stops at the length check.
        String mobile = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            showToast("手机号为不能为空");
            return;
        }
        if (mobile.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }
        String imageCode = mVCodeEt.getText().toString();
        if (StringUtils.isEmpty(imageCode)) {
            showToast("图片验证码不能为空");
            return;
        }
        String code = mGetSmCodeEt.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast("短信验证码不能为空");
            return;
        }
        String pwd = mPwdEt.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        // isPasswordValid shows its own toast, so this line only returns.
        if (!isPasswordValid(pwd)) {
            return;
        }
        String newPwdAgain = mRepetitionPwdEt.getText().toString();
        // An empty or different repetition stops here; both are sent once they match.
        if (!newPwdAgain.equals(pwd)) {
            showToast("两次密码不一致");
            return;
        }
        // HttpUtils.params takes alternating key and value arguments.
        mPresenter.post(HttpUtils.params(
                "phone", mobile,
                "imageCode", imageCode,
                "code", code,
                "password", pwd,
                "passwordAgain", newPwdAgain
        ), "personal/mobileRegister");
    }

    /**
     * 判断密码是否合法
     */
    private boolean isPasswordValid(String password) {
        //必须 数字 英文字母（不区分大小写）组成 长度 6-18
        if (!password.matches(".*\\d+.*")) {
            // The checks run as digit, then letter, then length. "abcdef" fails the digit check,
            // "abc12" passes both character checks and fails on length 5, and "abc123" passes all
            // three.
            showToast("密码中需要包含数字");
            return false;
        }
        if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母（不区分大小写）");
            return false;
        }
        if (password.length() > 18 || password.length() < 6) {
            showToast("密码长度应为6-18个字符");
            return false;
        }
        return true;
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // Uses the same phone checks as save, so a code cannot be requested for a number that save
        // would reject.
        String mobile = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            showToast("手机号为不能为空");
            return;
        }
        if (mobile.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }
        // The countdown does not start here; it starts only when onSuccess receives
        // "personal/getCode".
        mPresenter.post(HttpUtils.params(
                "phone", mobile
        ), "personal/getCode");
    }

    private void getImageCode() {
        // This request bypasses the presenter's JSON path and returns the raw body, which is
        // decoded as image bytes.
        Call<ResponseBody> call = RetrofitCreateHelper.createApiNoJson(FastApi.class, AppConfig.getBaseUrl())
                .file("personal/createImage");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // try-with-resources closes the body. A null body throws inside the try and ends
                // in the same toast. Undecodable bytes make decodeStream return null, which clears
                // the image.
                try (ResponseBody body = response.body()) {
                    //将返回的数据转换成bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    mVCodeIv.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取图片验证码失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToast("获取图片验证码失败");
                // The network failure is logged as well as toasted, whereas a decode failure
                // prints its stack trace instead.
                ViseLog.e("获取图片验证码失败" + t.getMessage());
            }
        });
    }

    private class MyHandler extends Handler {
        /**
         * When get() returns null, the activity has been collected and pending messages are
         * ignored.
         */
        private WeakReference<RegisterActivity> activityWeakReference;

        public MyHandler(RegisterActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 200: {
                        if (mGetSmCodeTv != null) {
                            // Shows the value and then decrements it. Ticks at 1 s to 60 s show
                            // "60s" down to "1s", leaving 0, so the tick at 61 s sends 300.
                            mGetSmCodeTv.setText(countdown + "s");
                            mGetSmCodeTv.setClickable(false);
                            countdown--;
                        }
                        break;
                    }
                    case 300: {
                        if (mGetSmCodeTv != null) {
                            // Restores the button label and clickability, and cancels the timer so
                            // no more ticks arrive.
                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            timer.cancel();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen, also when registration finishes it before 0s.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
