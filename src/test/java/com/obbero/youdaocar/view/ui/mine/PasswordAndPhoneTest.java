/*
 * Covers changing the password and binding a phone number from the profile editor, against the
 * stub backend. The type helper fills the three password fields and presses save, so each call is
 * one full attempt whose toast is read right away. Validation cases run in a table whose order
 * matters: each row empties or breaks just one field, so the rule it names is the first one to
 * fail. Success is proved by logging in again with the new credentials.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalravex.common.helper.utils.AppConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.view.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J35 change the password, J36 bind a phone.
 */
public class PasswordAndPhoneTest extends AppTestBase {

    private static void type(UpdatePwdActivity screen, String old, String password, String again) {
        ((TextView) screen.findViewById(R.id.old_pwd_et)).setText(old);
        ((TextView) screen.findViewById(R.id.new_pwd_et)).setText(password);
        ((TextView) screen.findViewById(R.id.confirm_pwd_et)).setText(again);
        // Saving right after filling means client-side checks toast at once, and only requests
        // that pass them reach the server.
        click(screen, R.id.save_btn);
    }

    @Test
    public void theChangedPasswordLogsInAgainAndTheOldOneNoLonger() throws Exception {
        login("13800000000", "abc123");
        EditMineActivity edit = start(EditMineActivity.class, null);
        click(edit, R.id.mine_pwd);
        UpdatePwdActivity screen = followTo(edit, UpdatePwdActivity.class);
        type(screen, "abc123", "abc456", "abc456");
        // Success swaps the form section for a result section, so the test waits for the result
        // section instead of a toast.
        waitFor(() -> screen.findViewById(R.id.after_ll).isShown());
        assertFalse(screen.findViewById(R.id.before_ll).isShown());
        // Both halves of a back press are dispatched; the screen must stay open so that the user
        // leaves only through the login link.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());

        click(screen, R.id.to_login_tv);
        assertTrue(screen.isFinishing());
        // Following the login link logs the user out locally, clearing both the stored user and
        // the authorization token before login opens.
        assertNull(App.getUser());
        assertEquals("", AppConfig.getAuthorization());
        LoginActivity again = followTo(screen, LoginActivity.class);
        ((TextView) again.findViewById(R.id.user_name_tv)).setText("13800000000");
        ((TextView) again.findViewById(R.id.pwd_et)).setText("abc123");
        click(again, R.id.login_btn);
        // The old password must now fail on the server with a wrong-password error.
        waitFor(() -> "密码错误".equals(toast()));
        login("13800000000", "abc456");
        assertEquals("车友8000", App.getUser().getNickName());
    }

    @Test
    public void theNewPasswordMustFollowTheRulesAndMatchAndTheOldOneMustBeRight() throws Exception {
        login("13800000000", "abc123");
        UpdatePwdActivity screen = start(UpdatePwdActivity.class, null);
        String[][] cases = {
                {"", "abc456", "abc456", "旧密码不能为空"},
                {"abc123", "", "abc456", "新密码不能为空"},
                {"abc123", "abc456", "", "重复密码不能为空"},
                {"abc123", "abcdef", "abcdef", "新密码中需要包含数字"},
                {"abc123", "123456", "123456", "新密码中需要包含英文字母（不区分大小写）"},
                {"abc123", "ab12", "ab12", "新密码长度应为6-18个字符"},
                {"abc123", "abc4567890123456789", "abc4567890123456789", "新密码长度应为6-18个字符"},
                {"abc123", "abc456", "abc457", "新密码和重复密码不一致"},
        };
        for (String[] c : cases) {
            type(screen, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // A well-formed request with a wrong old password gets past the client checks, so the
        // error comes from the server and the form section stays shown.
        type(screen, "abc999", "abc456", "abc456");
        waitFor(() -> "原密码错误".equals(toast()));
        assertTrue(screen.findViewById(R.id.before_ll).isShown());
    }

    @Test
    public void aPhoneIsBoundWithTheCaptchaAndTheSmsCodeAndThenLogsIn() throws Exception {
        login("13800000000", "abc123");
        EditMineActivity edit = start(EditMineActivity.class, null);
        click(edit, R.id.mine_phone);
        BindPhoneActivity bind = followTo(edit, BindPhoneActivity.class);
        // fillCodes enters the phone number and both codes and asks for the SMS code, returning
        // the get-code view, which now shows the countdown.
        TextView countdown = fillCodes(bind, "13900000000");
        assertTrue(countdown.getText().toString().matches("\\d+s"));
        // While counting down the get-code view is not clickable, so it cannot ask for another
        // code.
        assertFalse(countdown.isClickable());

        click(bind, R.id.save_btn);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功，正在跳转…", toast());
        // After binding, the new number logs in with the same password and reaches the same user.
        login("13900000000", "abc123");
        assertEquals("车友8000", App.getUser().getNickName());
    }

    @Test
    public void twoQuickTapsOnGetCodeCountDownOneSecondAtATime() throws Exception {
        login("13800000000", "abc123");
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        ((TextView) bind.findViewById(R.id.phone_et)).setText("13900000000");
        long sent = System.currentTimeMillis();
        click(bind, R.id.get_sm_code_tv);
        // The second tap comes before the view is made unclickable, so it is the case where two
        // timers could both run.
        click(bind, R.id.get_sm_code_tv);
        // 60s at the first tick, 59s at the second: no sooner than two seconds after the taps
        waitFor(() -> "59s".equals(text(bind, R.id.get_sm_code_tv)));
        // If two timers ticked the same text, 59s could show after about one second; needing two
        // seconds shows that only one tick runs per second.
        assertTrue(System.currentTimeMillis() - sent >= 2000);
    }

    @Test
    public void theBindFormChecksThePhoneAndBothCodesBeforeSending() throws Exception {
        login("13800000000", "abc123");
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        String[][] cases = {
                {"", "ab12", "123456", "手机号为不能为空"},
                {"1390000000", "ab12", "123456", "手机号输入有误，请重试"},
                {"13900000000", "", "123456", "图片验证码不能为空"},
                {"13900000000", "ab12", "", "短信验证码不能为空"},
        };
        for (String[] c : cases) {
            ((TextView) bind.findViewById(R.id.phone_et)).setText(c[0]);
            ((TextView) bind.findViewById(R.id.v_code_et)).setText(c[1]);
            ((TextView) bind.findViewById(R.id.get_sm_code_et)).setText(c[2]);
            click(bind, R.id.save_btn);
            assertEquals(c[3], toast());
        }
        ((TextView) bind.findViewById(R.id.phone_et)).setText("1390000000");
        // Asking for an SMS code checks the phone number too, before any request is sent.
        click(bind, R.id.get_sm_code_tv);
        assertEquals("手机号输入有误，请重试", toast());
    }
}
