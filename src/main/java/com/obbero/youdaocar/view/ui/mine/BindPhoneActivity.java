/*
 * Binds a phone number to the account in three server steps: an image captcha fetched directly
 * with Retrofit, an SMS code requested through the presenter, and a final bindingPhone post.
 * Presenter results come back through onSuccess, keyed by the method path, and either close the
 * screen or start a one-second Timer. The timer thread only posts message 200 or 300 to MyHandler.
 * The handler then updates the countdown label on the main thread, decrements secondsLeft and
 * cancels the timer at zero. onDestroy drops pending messages and cancels the timer, so no ticks arrive after
 * the screen is gone.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.jalravex.common.base.FastApi;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ContentView(R.layout.mine_bind_phone_activity)
public class BindPhoneActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.v_code_et)
    EditText mVCodeEt;
    @BindView(R.id.v_code_iv)
    ImageView mVCodeIv;
    @BindView(R.id.get_sm_code_et)
    EditText mGetSmCodeEt;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    /**
     * Seconds left before another SMS code can be requested; the timer thread reads it to choose a
     * message, and only MyHandler decrements it.
     */
    private int secondsLeft = 60;
    private Timer timer;
    private MyHandler mMyHandler;

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view, so the results of its post calls
        // come back through onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitleMainText(R.string.mine_bind_phone)
                .setRightText(R.string.cancel)
                .setRightTextColor(ResourcesUtils.getColor(R.color.sys2))
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                });
        // The captcha request runs as soon as the screen is built; the handler exists before any
        // getCode result can start the timer.
        getImageCode();
        mMyHandler = new MyHandler(this);
    }

    @Override
    public void onSuccess(JSONObject data, String method) {
        switch (method) {
            case "personal/bindingPhone":
                showToast("绑定成功，正在跳转…");
                finish();
                break;
            case "personal/getCode":
                // Countdown ticks once a second until the code can be requested again. A timer
                // still running from an earlier tap is cancelled first, so only one counts down.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first tick comes after 1000 ms, then one every 1000 ms. Example: with
                // secondsLeft at 60 the label shows 60s, 59s and so on down to 1s, and the tick after
                // secondsLeft reaches 0 posts 300.
                timer.schedule(new TimerTask() {
                    public void run() {
                        if (secondsLeft == 0) {
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }
                    }
                }, 1000, 1000);
                // Takes effect before the first tick, which is a full second away, so each new
                // countdown starts from 60.
                secondsLeft = 60;
                break;
        }
    }

    @Override
    public void onError(String method, String error) {

    }

    /**
     * One handler for the three clickable views, chosen by id; tapping the captcha image loads a
     * new one.
     */
    @OnClick({R.id.v_code_iv, R.id.get_sm_code_tv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_code_iv:
                getImageCode();
                break;
            case R.id.get_sm_code_tv:
                getCode();
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast: phone empty, phone not
     * exactly 11 characters, captcha empty, SMS code empty. Only the phone's length is checked,
     * not its characters. The result comes back in onSuccess under personal/bindingPhone.
     */
    private void save() {
        String phone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号为不能为空");
            return;
        } else if (phone.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }
        String imageCode = mVCodeEt.getText().toString();
        if (StringUtils.isEmpty(imageCode)) {
            showToast("图片验证码不能为空");
            return;
        }
        String smCode = mGetSmCodeEt.getText().toString();
        if (StringUtils.isEmpty(smCode)) {
            showToast("短信验证码不能为空");
            return;
        }

        mPresenter.post(HttpUtils.params("phone", phone, "imageCode", imageCode, "code", smCode), "personal/bindingPhone");
    }

    private void getImageCode() {
        // Goes through RetrofitCreateHelper rather than the presenter, reading the raw response
        // body as a stream and decoding it into a Bitmap.
        RetrofitCreateHelper.createApiNoJson(FastApi.class, AppConfig.getBaseUrl()).file("personal/createImage")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null body or a read error is caught and only printed; the body is closed
                        // either way. BitmapFactory returns null for bytes it cannot decode, which
                        // leaves the ImageView empty.
                        try (ResponseBody body = response.body()) {
                            InputStream is = body.byteStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            mVCodeIv.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Applies the same phone checks as save, without the captcha, then posts personal/getCode; the
     * countdown starts only when that call succeeds.
     */
    private void getCode() {
        String phone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号为不能为空");
            return;
        } else if (phone.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }
        mPresenter.post(HttpUtils.params("phone", phone), "personal/getCode");
    }


    /**
     * Handles the timer's messages on the thread that created it, here the main thread in
     * initView: 200 shows one countdown step and 300 restores the button.
     */
    private class MyHandler extends Handler {
        private WeakReference<BindPhoneActivity> activityWeakReference;

        MyHandler(BindPhoneActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BindPhoneActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 200:
                        // The null check skips updates once the bound view has been cleared.
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(secondsLeft + "s");
                            mGetSmCodeTv.setClickable(false);
                            secondsLeft--;
                        }
                        break;
                    case 300:
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            // Stops further ticks; the timer field stays set until onDestroy or
                            // the next successful getCode replaces it.
                            timer.cancel();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        mMyHandler.removeMessages(200);
        mMyHandler.removeMessages(300);
        // Removes every pending message and callback, 200 and 300 included, before the timer is
        // cancelled.
        mMyHandler.removeCallbacksAndMessages(null);
        // timer is still null if no SMS code was ever requested.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }
}
