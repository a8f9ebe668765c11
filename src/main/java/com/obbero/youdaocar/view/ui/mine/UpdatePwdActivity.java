/*
 * Runs the change-password screen: three password fields with show/hide icons, a save button that
 * checks input locally before posting it through the presenter, and a second panel that replaces
 * the form after success. save checks that the old, new and confirm fields are not empty, then the
 * new password's rules, then that new and confirm match, and posts only if all pass. onSuccess
 * swaps before_ll for after_ll and sets isCanBack to false, which makes onKeyDown ignore back.
 * From that panel, to_login_tv clears the session and opens login.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.ListenerUtils;
import com.obbero.youdaocar.view.ui.login.ForgetPasswordActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.mine_update_pwd_activity)
public class UpdatePwdActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.old_pwd_et)
    EditText mOldPwdEt;
    @BindView(R.id.old_pwd_iv)
    ImageView mOldPwdIv;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.new_pwd_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.confirm_pwd_et)
    EditText mConfirmPwdEt;
    @BindView(R.id.confirm_pwd_iv)
    ImageView mConfirmPwdIv;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.before_ll)
    LinearLayout mBeforeLl;
    @BindView(R.id.after_ll)
    LinearLayout mAfterLl;

    /**
     * Starts true. onSuccess sets it false and nothing in this class sets it back, so after a
     * successful change the back key stays blocked until the activity finishes.
     */
    private boolean isCanBack=true;

    @Override
    protected void initPresenter() {
        // Gives the presenter the model and this activity, which implements FastContract.IView
        // through onSuccess and onError, as its view.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.mine_update_pwd);
        // The form panel shows first; after_ll stays gone until onSuccess swaps the two.
        mBeforeLl.setVisibility(View.VISIBLE);
        mAfterLl.setVisibility(View.GONE);
        // Each field gets its own watcher that passes the edited text with that field's own eye
        // icon, so each field and its icon stay paired.
        mOldPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mOldPwdIv);
            }
        });
        mNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mNewPwdIv);
            }
        });
        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mConfirmPwdIv);
            }
        });
    }

    @OnClick({R.id.old_pwd_iv, R.id.new_pwd_iv, R.id.confirm_pwd_iv, R.id.save_btn, R.id.to_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.old_pwd_iv:
                // Open eye while the password shows, closed eye while it is hidden.
                ListenerUtils.editViewListener(mOldPwdEt, mOldPwdIv, R.mipmap.login_icon_show, R.mipmap.login_icon_hide);
                break;
            case R.id.new_pwd_iv:
                ListenerUtils.editViewListener(mNewPwdEt, mNewPwdIv, R.mipmap.login_icon_show, R.mipmap.login_icon_hide);
                break;
            case R.id.confirm_pwd_iv:
                ListenerUtils.editViewListener(mConfirmPwdEt, mConfirmPwdIv, R.mipmap.login_icon_show, R.mipmap.login_icon_hide);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.to_login_tv:
                // Clears the stored authorization and the cached user before opening login, so
                // nothing from the old session is carried to the next screen.
                AppConfig.setAuthorization("");
                App.setUser(null);
                startNewActivity(LoginActivity.class);
                // Also finishes ForgetPasswordActivity through AppManager, then this activity.
                AppManager.getAppManager().finishActivity(ForgetPasswordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Each check returns after its toast, so only the first failing rule is reported. The
        // order is old empty, new empty, confirm empty, new-password rules, then match.
        String oldPwd = mOldPwdEt.getText().toString();
        if (StringUtils.isEmpty(oldPwd)) {
            showToast("旧密码不能为空");
            return;
        }
        String newPwd = mNewPwdEt.getText().toString();
        if (StringUtils.isEmpty(newPwd)) {
            showToast("新密码不能为空");
            return;
        }
        String confirmPwd = mConfirmPwdEt.getText().toString();
        if (StringUtils.isEmpty(confirmPwd)) {
            showToast("重复密码不能为空");
            return;
        }
        // The rules run before the match check, so a mismatched pair whose new password is too
        // short reports the length rule, not the mismatch.
        if (!isPasswordValid(newPwd)){
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast("新密码和重复密码不一致");
            return;
        }
        // Sent only when every check has passed, so newPasswordAgain always equals newPassword
        // here.
        mPresenter.post(HttpUtils.params("oldPassword",oldPwd,"newPassword",newPwd,"newPasswordAgain",confirmPwd), "personal/modifyPassword");


    }

    /**
     * String.matches must cover the whole string, so the wrapping .* turns each pattern into a
     * contains test. The checks run digit, then letter, then length 6 to 18 inclusive: "abcdefg"
     * fails on the missing digit, while "abc12" passes both patterns but fails on its length of 5.
     */
    private boolean isPasswordValid(String password) {
        if (!password.matches(".*\\d+.*")) {
            showToast("新密码中需要包含数字");
            return false;
        }
        if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("新密码中需要包含英文字母（不区分大小写）");
            return false;
        }
        // Length counts chars, so "a1b2c3" (6 chars) passes and any 19-char password fails.
        if (password.length() > 18 || password.length() < 6) {
            showToast("新密码长度应为6-18个字符");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(JSONObject data, String type) {
        mBeforeLl.setVisibility(View.GONE);
        mAfterLl.setVisibility(View.VISIBLE);
        mTitleBar.setLeftVisible(false);
        isCanBack=false;

    }

    @Override
    public void onError(String msg, String code) {
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isCanBack is true, back behaves normally. Once it is false, back returns false
        // without the default handling; other keys always get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCanBack) {
            return super.onKeyDown(keyCode, event);
        }
        return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
    }
}
