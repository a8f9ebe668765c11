/*
 * Drives the article detail screen under Robolectric against the server data that AppTestBase
 * serves. Each test opens an article by id through openArticle, then clicks views and checks the
 * intent that was started, the latest toast, a drawable's resource id or what the server recorded.
 * Loads and server answers arrive asynchronously, so the checks poll with waitFor or run idle
 * first. Collecting needs a logged-in user before the article opens. Reporting shows the login
 * screen first and the report screen only after logging in.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.NewDetailEntity;
import com.obbero.youdaocar.view.adapter.home.find.NewDetailAdapter;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.home.NotescontactActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.mycollect.MyCollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An article (J05) as the feed opens it, and what the user does on it: collect (J07), share (J08), report (J09).
 */
public class NewDetailActivityTest extends AppTestBase {

    /**
     * Starts the screen with the id and title extras, then waits until title_tv is filled. A
     * filled title shows the detail response has been bound, so callers can read any field without
     * racing the load.
     */
    private NewDetailActivity openArticle(String id) throws Exception {
        NewDetailActivity detail = start(NewDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("title", "文章详情"));
        waitFor(() -> text(detail, R.id.title_tv).length() > 0);
        return detail;
    }

    /**
     * Polls the newest toast only, so if a later toast replaced the expected one before a poll,
     * this would wait until waitFor gives up.
     */
    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the resource id the collect ImageView's drawable was built from, so tests compare
     * mipmap ids instead of bitmaps.
     */
    private static int collectIcon(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anArticleShowsItsFieldsBodyRelatedSeriesAndArticlesAndGoesBackToTop() throws Exception {
        NewDetailActivity detail = openArticle("a2");
        assertEquals("夏日购车节开启 多款车型最高补贴8000元", text(detail, R.id.title_tv));
        assertEquals("活动资讯", text(detail, R.id.from_tv));
        assertEquals("3311", text(detail, R.id.look_sum_tv));
        // Only the date's shape is checked: four, two and two digits joined by dashes.
        assertTrue(text(detail, R.id.time_tv).matches("\\d{4}-\\d{2}-\\d{2}"));
        // The body reaches the WebView as loaded data rather than a URL, so a phrase of it is
        // searched in the last load data.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadData().data.contains("最高补贴8000元"));

        // The banner's first child holds the car cards. Opening the first card must pass the
        // series name shown on that card and the series id s6.
        ViewGroup cars = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        View car = cars.getChildAt(0);
        String series = text(car, R.id.car_name_tv);
        Intent intent = clickAndGetStarted(detail, car);
        assertOpens(VehicleScreeningDetailActivity.class, intent);
        assertEquals(series, intent.getStringExtra("series"));
        assertEquals("s6", intent.getStringExtra("carSeriesId"));

        RecyclerView related = detail.findViewById(R.id.new_rv);
        // Row 1's item1_ll opens another article, a4, in the same screen class. Row 0's item3_ll
        // opens the video screen with a URL ending in /video.mp4.
        intent = clickAndGetStarted(detail, related.getChildAt(1).findViewById(R.id.item1_ll));
        assertOpens(NewDetailActivity.class, intent);
        assertEquals("a4", intent.getStringExtra("id"));
        intent = clickAndGetStarted(detail, related.getChildAt(0).findViewById(R.id.item3_ll));
        assertOpens(NewDetailVideoActivity.class, intent);
        assertTrue(intent.getStringExtra("videoUrl").endsWith("/video.mp4"));
        // an advertisement bound to a row that showed a related article shows none of it
        NewDetailEntity.ArticleListBean.ListBean ad = new NewDetailEntity.ArticleListBean.ListBean();
        // A fresh adapter binds one holder twice, first to row 1's article and then to a type 2
        // entry. item1_ll must end GONE, so binding an ad has to hide views that the earlier bind
        // made visible.
        ad.setType(2);
        NewDetailAdapter rows = new NewDetailAdapter();
        rows.setNewData(Arrays.asList(((NewDetailAdapter) related.getAdapter()).getData().get(1), ad));
        BaseViewHolder row = rows.createViewHolder(related, 0);
        rows.bindViewHolder(row, 0);
        rows.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.item1_ll).getVisibility());

        NestedScrollView page = detail.findViewById(R.id.base_sv);
        // The scroll to 400 must take effect before to_top_iv is clicked. idle lets the posted
        // scroll-back finish before the offset is read.
        page.scrollTo(0, 400);
        assertTrue(page.getScrollY() > 0);
        detail.findViewById(R.id.to_top_iv).performClick();
        idle();
        assertEquals(0, page.getScrollY());
    }

    @Test
    public void collectingFlipsTheIconAndTheArticleShowsUnderMyCollectionsUntilUncollected() throws Exception {
        login("13800000000", "abc123");
        NewDetailActivity detail = openArticle("a1");
        // Article a1 starts uncollected for this user.
        assertEquals(R.mipmap.nav_icon_uncollect, collectIcon(detail));

        detail.findViewById(R.id.collect_ll).performClick();
        waitForToast("收藏成功");
        assertEquals(R.mipmap.nav_icon__collect1, collectIcon(detail));
        // The collected article is looked up by its title text on page 1 of the collections
        // screen's ViewPager.
        MyCollectActivity collections = start(MyCollectActivity.class, null);
        ((ViewPager) collections.findViewById(R.id.vp_contentFastLib)).setCurrentItem(1);
        waitFor(() -> find(collections.getWindow().getDecorView(), "奥迪A4L深度试驾：操控与舒适兼得的中型车") != null);

        detail.findViewById(R.id.collect_ll).performClick();
        waitForToast("取消收藏成功");
        assertEquals(R.mipmap.nav_icon_uncollect, collectIcon(detail));
        // The id is searched with its quotes, so a longer id such as a10 cannot match in its
        // place.
        assertFalse(serverData().getJSONArray("users").getJSONObject(0).getJSONArray("collects").toString().contains("\"a1\""));
    }

    @Test
    public void sharingThroughTheDialogToastsTheOutcome() throws Exception {
        NewDetailActivity detail = openArticle("a1");
        ((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.wechat_ll).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void reportingAProblemNeedsALoginAndAReasonAndReachesTheServer() throws Exception {
        NewDetailActivity detail = openArticle("a1");
        View contact = detail.findViewById(R.id.contact_service_tv);
        // Without a login, the report link opens LoginActivity. Logging in through that same
        // intent makes the next click open the report screen.
        Intent intent = clickAndGetStarted(detail, contact);
        assertOpens(LoginActivity.class, intent);
        login(start(LoginActivity.class, intent), "13800000000", "abc123");
        intent = clickAndGetStarted(detail, contact);
        assertOpens(NotescontactActivity.class, intent);

        NotescontactActivity report = start(NotescontactActivity.class, intent);
        report.findViewById(R.id.save_tv).performClick();
        // With no reason chosen, the check happens on the screen and the toast is there at once.
        assertEquals("请选择反馈原因", ShadowToast.getTextOfLatestToast());
        idle();
        report.findViewById(R.id.rb2).performClick();
        idle();
        ((EditText) report.findViewById(R.id.feedback_et)).setText("价格已调整");
        ((EditText) report.findViewById(R.id.phone_et)).setText("13900000000");
        report.findViewById(R.id.save_tv).performClick();
        // Success swaps the form panel for the success panel.
        waitFor(() -> report.findViewById(R.id.successful_ll).isShown());
        assertFalse(report.findViewById(R.id.content_ll).isShown());

        JSONArray feedback = serverData().getJSONArray("feedback");
        // Exactly one entry proves that the first save, made without a reason, sent nothing. The
        // rb2 reason is stored as the title.
        assertEquals(1, feedback.size());
        JSONObject sent = feedback.getJSONObject(0);
        assertEquals("a1", sent.getString("articleId"));
        assertEquals("内容过时", sent.getString("title"));
        assertEquals("价格已调整", sent.getString("replenish"));
        assertEquals("13900000000", sent.getString("phone"));
    }
}
