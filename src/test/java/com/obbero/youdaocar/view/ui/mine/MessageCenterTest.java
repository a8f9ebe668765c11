/*
 * Exercises the message centre against the stub backend: the first page of messages, a pull-up
 * that finds no further page, a clear that the server refuses, and a clear that succeeds after
 * confirmation. The clear helper both opens and confirms the dialog, so every call performs a full
 * clear attempt. A second, freshly started screen proves that the clear was stored on the server
 * and not just removed from the list.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalravex.common.helper.utils.AppConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J37 messages: the list, its next page, clearing after the confirmation and the empty state.
 */
public class MessageCenterTest extends AppTestBase {

    /**
     * Opens the clear confirmation from the title bar and confirms it; the confirming action sits
     * on the dialog's negative button, so BUTTON_POSITIVE would cancel instead.
     */
    private static void clear(MessageCenterActivity screen) {
        clickText(screen.findViewById(R.id.title_bar), "清空");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "确定清空所有消息？"));
        click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void theMessagesAreListedPagedAndClearedAfterConfirming() throws Exception {
        login("13800000000", "abc123");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.mine_msg_rl));
        MessageCenterActivity screen = followTo(main, MessageCenterActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the count is awaited before the first row is read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View newest = list.getChildAt(0);
        assertEquals("资料审核失败", text(newest, R.id.title_tv));
        assertEquals("您提交的大众朗逸现金券兑换资料审核未通过，请重新提交。", text(newest, R.id.message_tv));
        // Times are formatted as year-month-day hour:minute, for example 2021-03-05 14:07, with no
        // seconds.
        assertTrue(text(newest, R.id.time_tv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // A pull up by 300 pixels asks for the next page; the server has only three messages, so
        // the "no more data" toast appears and the count stays at three.
        pull(screen.findViewById(R.id.spring_view), list, -300);
        waitFor(() -> screen.getString(R.string.no_more_data).equals(toast()));
        assertEquals(3, list.getAdapter().getItemCount());

        AppConfig.setAuthorization("Bearer expired");
        clear(screen);
        waitFor(() -> "请先登录".equals(toast()));
        // A refused clear must leave the list as it was, so the empty-state text must not appear.
        assertNull(find(screen.getWindow().getDecorView(), "暂无消息"));

        login("13800000000", "abc123");
        clear(screen);
        waitFor(() -> find(screen.getWindow().getDecorView(), "暂无消息") != null);
        // A new screen loads from the server again, so seeing the empty state there too shows the
        // messages were cleared on the server.
        MessageCenterActivity again = start(MessageCenterActivity.class, null);
        waitFor(() -> find(again.getWindow().getDecorView(), "暂无消息") != null);
    }
}
