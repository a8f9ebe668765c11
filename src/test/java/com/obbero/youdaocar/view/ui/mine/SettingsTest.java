/*
 * Drives the settings screen: the cache size and clearing it, logging out after a confirmation
 * dialog, and the about-us and exchange screens. The cache test writes a file into the app's cache
 * directory so that the shown size is non-zero, then checks both the label and the directory. The
 * logout test seeds a stored search history and checks afterwards that the user, the token and
 * that history are all gone and that the logged-out screens follow.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.SpUtils;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.set.AboutUsActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J42 clearing the cache, J43 logging out, J44 the about-us and exchange screens.
 */
public class SettingsTest extends AppTestBase {

    @Test
    public void theCacheSizeIsShownClearedAndShownAgain() throws Exception {
        MainActivity main = mineTab();
        // 2048 zero bytes give a cache of at least 2 KB, so the size label cannot read zero before
        // clearing.
        Files.write(new File(main.getCacheDir(), "page.tmp").toPath(), new byte[2048]);
        click(mine(main).findViewById(R.id.set_img));
        SetActivity set = followTo(main, SetActivity.class);
        // The size label is the second child of the clear-cache row.
        TextView size = (TextView) ((ViewGroup) set.findViewById(R.id.clear_cache_cv)).getChildAt(1);
        // The size must start with a non-zero digit and be given in KB or MB, for example 2.0KB.
        assertTrue(size.getText().toString().matches("[1-9][\\d.]*(KB|MB)"));

        click(set, R.id.clear_cache_cv);
        assertEquals("0B", size.getText().toString());
        // Clearing removes the files themselves, not just the label's number.
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    @Test
    public void loggingOutAfterConfirmingClearsTheUserAndOpensLogin() throws Exception {
        login("13800000000", "abc123");
        // A search history is stored so that the logout can be shown to remove it as well.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "search_history", "[\"奥迪\"]");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.set_img));
        SetActivity set = followTo(main, SetActivity.class);
        click(set, R.id.logout_ll);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "是否退出当前用户？"));
        // As in the message centre, the confirming action sits on the negative button.
        click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        waitFor(set::isFinishing);

        assertNull(App.getUser());
        assertEquals("", AppConfig.getAuthorization());
        assertNull(SpUtils.getString(set, "search_history", null));
        followTo(set, LoginActivity.class);
        main = mineTab();
        assertTrue(mine(main).findViewById(R.id.no_login_card).isShown());
        // A new settings screen opened while logged out hides the logout row.
        assertFalse(start(SetActivity.class, null).findViewById(R.id.logout_ll).isShown());
    }

    @Test
    public void aboutUsAndTheExchangeScreenOpenFromSettings() {
        // Opens without logging in, so both info screens must be reachable while logged out.
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.about_us_cv);
        AboutUsActivity about = followTo(set, AboutUsActivity.class);
        assertNotNull(find(about.findViewById(R.id.title_bar), "关于我们"));
        assertFalse(text(about, R.id.content_tv).isEmpty());
        click(set, R.id.exchange_cv);
        ExchangeActivity exchange = followTo(set, ExchangeActivity.class);
        assertNotNull(find(exchange.findViewById(R.id.title_bar), "兑换码"));
        assertFalse(text(exchange, R.id.content_tv).isEmpty());
    }
}
