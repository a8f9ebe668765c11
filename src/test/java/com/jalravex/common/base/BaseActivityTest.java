/*
 * Runs library base activities under Robolectric through three small subclasses that share one
 * layout. The tests check that EventBus registration follows the presence of @Subscribe methods
 * and ends on destroy, and that AppManager.finishActivity finishes only activities of the given
 * class. They also check that BaseMvpActivity runs initPresenter before initView and that the
 * title bar's back view finishes the activity. The start helper, also used by other tests, applies
 * an AppCompat theme before setup.
 */
package com.jalravex.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;
import com.obbero.youdaocar.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The layout the base inflates; the title bar the MVP test looks up comes from this layout.
     */
    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class PlainActivity extends BaseActivity {
        @Override
        protected void initView(Bundle savedInstanceState) {
        }
    }

    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class SubscriberActivity extends BaseActivity {
        /**
         * Last String event delivered by EventBus, null until one arrives.
         */
        String received;

        @Override
        protected void initView(Bundle savedInstanceState) {
        }

        /**
         * The only difference from PlainActivity, and what decides registration in the first test.
         */
        @Subscribe
        public void onEvent(String event) {
            received = event;
        }
    }

    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class MvpActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
        /**
         * mIView as initView sees it; it equals this activity only if initPresenter already ran.
         */
        FastContract.IView viewInInitView;

        @Override
        protected void initPresenter() {
            // mPresenter and mModel are already set by the base when this runs, since the
            // presenter is used here without a null check.
            mPresenter.setVM(mModel, this);
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            viewInInitView = mPresenter.mIView;
            // Sets up the title bar, including the back action the third test clicks.
            initTitleBarView((TitleBarView) findViewById(R.id.title_bar), "标题");
        }

        @Override
        public void onSuccess(com.alibaba.fastjson.JSONObject object, String flagUrl) {
        }

        @Override
        public void onError(String msg, String flagUrl) {
        }
    }

    /** The activity set up under an AppCompat theme, which the library's screens need and the manifest does not give them. */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls);
        // Set on the activity before setup so onCreate already sees the theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // setup drives the activity through create, start, resume and visible.
        return controller.setup();
    }

    @Test
    public void activitiesWithSubscribeMethodsRegisterThemselvesUntilDestroyed() {
        ActivityController<SubscriberActivity> subscriber = start(SubscriberActivity.class);
        PlainActivity plain = start(PlainActivity.class).get();
        // Without @Subscribe methods the base leaves the activity off the bus.
        assertFalse(EventBus.getDefault().isRegistered(plain));

        // EventBus delivers on the posting thread by default, so the field is set once post
        // returns.
        EventBus.getDefault().post("登录成功");
        assertEquals("登录成功", subscriber.get().received);

        subscriber.destroy();
        // Destroying the activity takes it off the bus.
        assertFalse(EventBus.getDefault().isRegistered(subscriber.get()));
    }

    @Test
    public void finishActivityFinishesTheStackedActivitiesOfThatClassOnly() {
        PlainActivity plain = start(PlainActivity.class).get();
        SubscriberActivity other = start(SubscriberActivity.class).get();

        // Only the PlainActivity instance is finished; the other class keeps running.
        AppManager.getAppManager().finishActivity(PlainActivity.class);
        assertTrue(plain.isFinishing());
        assertFalse(other.isFinishing());
    }

    @Test
    public void mvpActivityWiresItsPresenterBeforeInitViewAndTheTitleBarGoesBack() {
        MvpActivity activity = start(MvpActivity.class).get();
        // Same instance, so the presenter held the view before initView ran.
        assertSame(activity, activity.viewInInitView);

        // The back view is taken as the first child of the bar's first child, and clicking it must
        // finish the activity.
        TitleBarView bar = activity.findViewById(R.id.title_bar);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
