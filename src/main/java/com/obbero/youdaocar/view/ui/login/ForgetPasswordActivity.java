/*
 * Lets a user recover a password in three steps. It loads an image captcha into mVCodeIv on start
 * and on each tap of that image. It requests an SMS code for an 11-character phone number and, on
 * success, runs a 60-second countdown on the code button. It then posts phone, image code and SMS
 * code together, and opens ResetPasswordActivity with the phone on success. Server replies arrive
 * in onSuccess/onError keyed by the tag string given to mPresenter.post, and the countdown is a
 * background Timer that only posts messages, leaving every view change to MyHandler on the thread
 * that created it.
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

@ContentView(R.layout.login_forget_password_activity)
public class ForgetPasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.clear_user_name_iv)
    ImageView mClearUserNameIv;
    @BindView(R.id.get_sm_code_et)
    EditText mGetSmCodeEt;
    @BindView(R.id.v_code_et)
    EditText mVCodeEt;
    @BindView(R.id.v_code_iv)
    ImageView mVCodeIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    /**
     * Created in initView; every countdown tick goes through it, so it must exist before the first
     * SMS request succeeds.
     */
    private MyHandler mMyHandler;
    /**
     * Set only by save(), and read after the retrieve request succeeds, so the phone handed to the
     * next screen is the one that was validated and posted.
     */
    private String mPhone;

    @Override
    protected void initPresenter() {
        // Links presenter, model and this view so that results of every mPresenter.post call come
        // back to onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }


    /**
     * Seconds left. The timer thread only reads it, MyHandler decrements it, and onSuccess resets
     * it to 60 for each new SMS request.
     */
    private int countdown = 60;
    private Timer timer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "找回密码");

        // The captcha is requested before any input so the image is shown by the time the user
        // reaches that field.
        getImageCode();
        mMyHandler = new MyHandler(this);
        // Each edit passes the text and the clear icon to ListenerUtils.afterTextChanged.
        mPhoneEt.addTextChangedListener(new TextWatcher() {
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
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {
        // The branch depends only on the request tag, so a new request type needs a matching case
        // here.
        switch (tag){
            case "personal/getCode":
                //倒计时60秒，先停下前一个
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first tick fires 1000 ms after scheduling and then once per second. With
                // countdown at 60, ticks show 60s, 59s … 1s while decrementing to 0, and the 61st
                // tick sends 300 to restore the button.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (countdown == 0) {
                            //倒计时结束,发送一个值为300的消息
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }

                    }
                }, 1000, 1000);
                // The reset runs before the first tick, a second later, so a countdown cut short
                // by a repeat request restarts from 60.
                countdown = 60;
                break;
            case "personal/retrievePassword":
                Bundle bundle = new Bundle();
                bundle.putString("phone", mPhone);
                startNewActivity(ResetPasswordActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, String tag) {
        // Failures from both requests only show the server message. The SMS button is left as it
        // was, so after a failed code request it stays clickable.
        showToast(message);
    }

    @OnClick({R.id.clear_user_name_iv, R.id.get_sm_code_tv, R.id.save_btn, R.id.v_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_user_name_iv:
                mPhoneEt.setText("");
                break;
            case R.id.get_sm_code_tv:
                getCode();
                break;
            case R.id.v_code_iv:
                getImageCode();
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    /**
     * Checks run in order: non-empty phone, phone length exactly 11, image code, then SMS code.
     * The first failure shows a toast and nothing is sent.
     */
    private void save() {
        mPhone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(mPhone)) {
            showToast("手机号为不能为空");
            return;
        }
        if (mPhone.length() != 11) {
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

        mPresenter.post(HttpUtils.params("phone",mPhone,"imageCode",imageCode,"code",code),"personal/retrievePassword");
    }

    /**
     * Uses the same phone checks as save() but does not store the phone in mPhone.
     */
    private void getCode() {
        String phone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号为不能为空");
            return;
        }

        if (phone.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }

        mPresenter.post(HttpUtils.params("phone",phone),"personal/getCode");
    }

    /**
     * Bypasses the presenter and reads the raw response body, because the reply is image bytes
     * rather than JSON.
     */
    private void getImageCode() {
        RetrofitCreateHelper.createApiNoJson(FastApi.class, AppConfig.getBaseUrl()).file("personal/createImage")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // try-with-resources closes the body after decoding. A null body throws
                        // inside the block and ends in the failure toast. Bytes that do not decode
                        // give a null bitmap, which clears the image without a toast.
                        try (ResponseBody body = response.body()) {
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
                        ViseLog.e("获取图片验证码失败" + t.getMessage());
                    }
                });
    }


    /**
     * Acts only while the weak reference still resolves. The mGetSmCodeTv checks skip updates once
     * the view fields have been cleared.
     */
    private class MyHandler extends Handler {
        private WeakReference<ForgetPasswordActivity> activityWeakReference;

        public MyHandler(ForgetPasswordActivity activity) {
            activityWeakReference = new WeakReference<ForgetPasswordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityWeakReference.get() != null) {
                switch (msg.what) {
                    // Shows the current value and then decrements it. The button stays unclickable
                    // so a second request cannot start during the countdown.
                    case 200:
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(countdown + "s");
                            mGetSmCodeTv.setClickable(false);
                            countdown--;
                        }
                        break;
                    // Restores the label and clickability, and cancels the timer so ticks stop at
                    // zero.
                    case 300:
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            timer.cancel();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 离开页面时停止倒计时
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
