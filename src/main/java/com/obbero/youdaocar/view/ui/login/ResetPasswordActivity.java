/*
 * Lets a user set a new password for the phone number passed in the intent, checking it locally
 * before posting it to the personal/resetPassword endpoint. initView reads the phone extra, shows
 * the form layout and attaches text watchers; clicks arrive through onViewClicked, and the save
 * button runs save, which validates both fields and posts through the presenter. When onSuccess
 * receives that same url, the form is swapped for the after layout and both the title bar's back
 * action and the back key are disabled. Any request error is shown as a toast.
 */
package com.obbero.youdaocar.view.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.ListenerUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

/**
 * 重置密码
 */
@ContentView(R.layout.login_reset_password_activity)
public class ResetPasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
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
    @BindView(R.id.before_ll)
    LinearLayout mBeforeLl;
    @BindView(R.id.after_ll)
    LinearLayout mAfterLl;

    /**
     * Phone number from the "phone" intent extra, sent unchanged with the reset request; it is
     * null if the extra was not supplied.
     */
    private String mPhone;

    @Override
    protected void initPresenter() {
        // Wires the model and this activity into the presenter that save posts through.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "重置密码");

        mPhone = getIntent().getStringExtra("phone");

        // Starts in the form state, with the after layout hidden until a reset succeeds.
        mBeforeLl.setVisibility(View.VISIBLE);
        mAfterLl.setVisibility(View.GONE);

        // After every edit the new text and this field's clear icon are handed to ListenerUtils;
        // the other two callbacks are left empty.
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
    public void onSuccess(JSONObject json, String url) {
        // Only the resetPassword url is acted on; a success for any other url falls through with
        // no effect.
        switch (url) {
            case "personal/resetPassword":
                mBeforeLl.setVisibility(View.GONE);
                mAfterLl.setVisibility(View.VISIBLE);
                // Hiding the left title action and clearing isCanBack together block both the
                // on-screen and the hardware back after the password has changed.
                mTitleBar.setLeftVisible(false);
                isCanBack = false;
                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        // Every failed request, whatever its url, only shows the error text.
        showToast(error);
    }

    @OnClick({R.id.clear_pwd_iv, R.id.pwd_iv, R.id.clear_repetition_pwd_iv, R.id.repetition_pwd_iv, R.id.save_btn, R.id.to_login_tv})
    public void onViewClicked(View view) {
        // The cases match exactly the six ids the binding wires to this method, so each click
        // lands in one case.
        switch (view.getId()) {
            case R.id.clear_pwd_iv:
                mPwdEt.setText("");
                break;
            case R.id.pwd_iv:
                // Delegates the password field and its icon to ListenerUtils, the same pairing
                // used for the repeat field below.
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
            case R.id.to_login_tv:
                // Asks AppManager to finish ForgetPasswordActivity, then finishes this screen too.
                AppManager.getAppManager().finishActivity(ForgetPasswordActivity.class);
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: new password empty,
     * repeat empty, the rules in isPasswordValid, then equality. For example, "abc123" and
     * "abc124" pass the first three checks and fail on the mismatch, so nothing is posted.
     */
    private void save() {
        String pwd = mPwdEt.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            showToast("新密码不能为空");
            return;
        }

        String repetitionPwd = mRepetitionPwdEt.getText().toString();
        if (StringUtils.isEmpty(repetitionPwd)) {
            showToast("重复密码不能为空");
            return;
        }

        if (!isPasswordValid(pwd))
            return;

        // Only the new password is rule-checked; the repeat needs no separate check because it
        // must equal it to get here. Both values are sent, as password and passwordAgain.
        if (pwd.equals(repetitionPwd)) {
            mPresenter.post(HttpUtils.params("phone", mPhone,
                    "password", pwd,
                    "passwordAgain", repetitionPwd),
                    "personal/resetPassword");
        } else {
            showToast("新密码和重复密码不一致");
        }
    }

    /**
     * Returns false after a toast on the first rule broken, checked as digit, then letter, then
     * length. "abcdef" fails on the digit, "ab1" passes both character rules but fails at length
     * 3, and "abc123" passes at length 6; 18 is the longest allowed.
     */
    private boolean isPasswordValid(String pwd) {
        // matches must cover the whole string, so the leading and trailing .* let the digit sit
        // anywhere.
        if (!pwd.matches(".*\\d+.*")) {
            showToast("密码中需要包含数字");
            return false;
        }

        // Only ASCII letters count, so a password made of digits and non-Latin letters fails here.
        if (!pwd.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母（不区分大小写）");
            return false;
        }
        if (pwd.length() > 18 || pwd.length() < 6) {
            showToast("密码长度应为6-18个字符");
            return false;
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isCanBack is true, back behaves normally; otherwise back is not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCanBack) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Other keys (volume and the like) always go to super.
            return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts true and is cleared only in onSuccess after a reset; onKeyDown reads it to decide
     * whether back is passed on.
     */
    private boolean isCanBack = true;

}
