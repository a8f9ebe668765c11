/*
 * Exercises registration, phone, QQ and WeChat login, password recovery and the agreement links
 * against StubServer. Tests type straight into EditTexts, click, and then check toasts, whether
 * the screen finishes, App.getUser and the authorization kept in AppConfig. Checks made on the
 * screen toast at once and are read right after the click. Server answers are polled with waitFor.
 * Some tests stop StubServer and later call restartServer to cut the network for a step.
 */
package com.obbero.youdaocar.view.ui.login;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalravex.common.helper.utils.AppConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.eventbus.LoginEvent;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in (phone, QQ, WeChat), recover a password and the agreement links, on the server stand-in.
 */
public class AccountJobsTest extends AppTestBase {
    /**
     * Sets the text directly without key events, so text watchers run but no IME is involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resetting first means a null result shows this click made no toast, instead of an older
     * toast passing the check.
     */
    private void assertToast(Activity activity, int clickId, String toast) {
        ShadowToast.reset();
        click(activity, clickId);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheCaptchaAndTheSmsCodeThenLogInWithTheNewAccount() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        ImageView captcha = register.findViewById(R.id.v_code_iv);
        // The captcha image loads asynchronously. printedCode reads the code printed under the
        // given label.
        waitFor(() -> captcha.getDrawable() != null);
        String first = printedCode("[图形验证码]");
        // Clearing the drawable makes the next waitFor wait for the new image instead of passing
        // at once on the old one.
        captcha.setImageDrawable(null);
        click(register, R.id.v_code_iv);
        waitFor(() -> captcha.getDrawable() != null);
        assertNotEquals(first, printedCode("[图形验证码]"));

        // fillCodes returns the countdown view. It reads 59s after the first tick and is not
        // clickable while counting.
        TextView countdown = fillCodes(register, "13912345678");
        waitFor(() -> countdown.getText().toString().equals("59s"));
        assertFalse(countdown.isClickable());
        type(register, R.id.pwd_et, "pass99");
        type(register, R.id.repetition_pwd_et, "pass99");
        click(register, R.id.save_btn);
        waitFor(register::isFinishing);

        login("13912345678", "pass99");
        // The default nickname ends in the phone's last four digits: 13912345678 gives 5678.
        assertEquals("车友5678", App.getUser().getNickName());
    }

    @Test
    public void registerChecksEachFieldLocallyAndShowsTheServersError() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        // The checks run in the order the assertions walk: phone empty, then phone length (ten
        // digits fails), image code, SMS code, password, its rules, and finally the match.
        assertToast(register, R.id.get_sm_code_tv, "手机号为不能为空");
        type(register, R.id.phone_et, "1391234567");
        assertToast(register, R.id.get_sm_code_tv, "手机号输入有误，请重试");
        assertToast(register, R.id.save_btn, "手机号输入有误，请重试");
        type(register, R.id.phone_et, "13912345678");
        assertToast(register, R.id.save_btn, "图片验证码不能为空");
        type(register, R.id.v_code_et, "0000");
        assertToast(register, R.id.save_btn, "短信验证码不能为空");
        type(register, R.id.get_sm_code_et, "000000");
        assertToast(register, R.id.save_btn, "密码不能为空");
        // passwd has no digit and 123456 has no letter. pass9 has 5 characters and the last entry
        // has 19, both outside 6 to 18.
        String[][] rules = {{"passwd", "密码中需要包含数字"}, {"123456", "密码中需要包含英文字母（不区分大小写）"},
                {"pass9", "密码长度应为6-18个字符"}, {"pass99pass99pass99p", "密码长度应为6-18个字符"}};
        for (String[] rule : rules) {
            type(register, R.id.pwd_et, rule[0]);
            assertToast(register, R.id.save_btn, rule[1]);
        }
        type(register, R.id.pwd_et, "pass99");
        assertToast(register, R.id.save_btn, "两次密码不一致");
        type(register, R.id.repetition_pwd_et, "pass98");
        StubServer.stop(); // the screen itself tells that the two differ
        assertToast(register, R.id.save_btn, "两次密码不一致");
        restartServer();
        type(register, R.id.repetition_pwd_et, "pass99");
        click(register, R.id.save_btn);
        // With the server back, it rejects the image code 0000, and the screen stays open.
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void logInWithPhoneAndPasswordKeepsTheTokenForLaterCalls() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        assertToast(login, R.id.login_btn, "用户名不能为空");
        type(login, R.id.user_name_tv, "13800000000");
        assertToast(login, R.id.login_btn, "密码不能为空");
        type(login, R.id.pwd_et, "abc124");
        click(login, R.id.login_btn);
        // A wrong password is rejected by the server and no user is kept.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(App.getUser());

        type(login, R.id.pwd_et, "abc123");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        assertEquals("车友8000", App.getUser().getNickName());
        // After login, AppConfig holds the token as Bearer followed by word characters.
        assertTrue(AppConfig.getAuthorization().matches("Bearer \\w+"));
    }

    @Test
    public void logInWithQqRunsTheAppsThirdLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.qq_rl);
        waitFor(login::isFinishing);
        assertTrue(App.getUser().getNickName().startsWith("QQ用户"));
        assertTrue(AppConfig.getAuthorization().matches("Bearer \\w+"));
    }

    @Test
    public void aSecondQqTapAfterAFailedThirdLoginLogsInWithTheStillValidSession() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        StubServer.stop();
        click(login, R.id.qq_rl);
        // The first tap, made with the server down, only toasts the network error. The second tap
        // after restart completes the login.
        waitFor(() -> login.getString(R.string.fast_network_error).equals(ShadowToast.getTextOfLatestToast()));
        restartServer();
        click(login, R.id.qq_rl);
        waitFor(login::isFinishing);
        assertTrue(App.getUser().getNickName().startsWith("QQ用户"));
    }

    @Test
    public void theSmsCountdownStopsWithItsScreen() throws Exception {
        // For each screen, the live Timer threads are recorded before the screen is built. The
        // ActivityController lets the test drive pause, stop and destroy itself. Once every live
        // timer thread was already in the snapshot, the countdown's timer has ended with the
        // screen.
        for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, ForgetPasswordActivity.class)) {
            Set<Thread> timers = timerThreads();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            fillCodes(controller.get(), "13800000000");
            controller.pause().stop().destroy();
            waitFor(() -> timers.containsAll(timerThreads()));
        }
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer- followed by a number.
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void weChatIsMissingHereItsEntryIsExportedAndHandlesAResponseAndItsUserLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // No WeChat client is installed under Robolectric, so the tap toasts instead of launching.
        assertToast(login, R.id.wechat_rl, "您还未安装微信客户端");

        Application app = RuntimeEnvironment.getApplication();
        // The entry must be exported so another app can start it.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        // a signature error is the one answer on which the entry stays open, so it shows that the SDK handed it on
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -6;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sending to this app's own package makes the SDK start an activity. That activity must be
        // WXEntryActivity, and started with that intent it stays open.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertOpens(WXEntryActivity.class, fromWeChat);
        assertFalse(start(WXEntryActivity.class, fromWeChat).isFinishing());

        // what the entry posts once WeChat has given the user's profile
        EventBus.getDefault().post(new LoginEvent("wx-open-id-1", "微信车友", 1, ""));
        waitFor(login::isFinishing);
        assertEquals("微信车友", App.getUser().getNickName());
        assertEquals("男", App.getUser().getSex());
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, null);
        type(forget, R.id.phone_et, "13999999999");
        type(forget, R.id.v_code_et, "0000");
        type(forget, R.id.get_sm_code_et, "000000");
        click(forget, R.id.save_btn);
        // 13999999999 is not registered, so the server refuses it.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        fillCodes(forget, "13800000000");
        click(forget, R.id.save_btn);
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = followTo(forget, ResetPasswordActivity.class);
        // The reset screen does not consume the volume key.
        assertFalse(reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        type(reset, R.id.pwd_et, "newpw1");
        type(reset, R.id.repetition_pwd_et, "newpw2");
        assertToast(reset, R.id.save_btn, "新密码和重复密码不一致");
        type(reset, R.id.repetition_pwd_et, "newpw1");
        click(reset, R.id.save_btn);
        View done = reset.findViewById(R.id.after_ll);
        waitFor(done::isShown);
        assertFalse(reset.findViewById(R.id.before_ll).isShown());
        // A full back press, down then up, does not close the reset screen. Only to_login_tv
        // closes it, and that also closes the recovery screen.
        reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(reset.isFinishing());
        click(reset, R.id.to_login_tv);
        assertTrue(reset.isFinishing());
        assertTrue(forget.isFinishing());

        login("13800000000", "newpw1");
        assertEquals("车友8000", App.getUser().getNickName());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheWebScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // Both login links load the same agreement.html. Resolving a path that starts with a slash
        // replaces any path on the base URL.
        for (int link : new int[]{R.id.service_agreement_tv, R.id.privacy_policy_tv}) {
            click(login, link);
            ServiceAgreementActivity web = followTo(login, ServiceAgreementActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertEquals(URI.create(AppConfig.getBaseUrl()).resolve("/file-server/subsidy/agreement.html").toString(), url);
            try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The delimiter \A makes next() return the whole stream as one token.
                assertTrue(page.useDelimiter("\\A").next().contains("用户服务协议"));
            }
        }

        RegisterActivity register = start(RegisterActivity.class, null);
        click(register, R.id.privacy_policy_tv);
        ServiceAgreementActivity web = followTo(register, ServiceAgreementActivity.class);
        assertEquals(web.getString(R.string.privacy_policy), web.getIntent().getStringExtra("page_title"));
        // From the register screen, the privacy link passes its title as page_title and loads no
        // URL into the WebView.
        assertNull(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
