/*
 * Hosts the app's four main tabs and a first-run guide overlay. initView builds tab entries from
 * titles and icons, adds one fragment per tab and hands both to the tab layout, which shows the
 * chosen fragment in the R.id.frg container. The overlay is hidden once the "hint_view" preference
 * is true; taps on it step through three arrow panels and set that preference on the last step.
 * The back key never finishes the activity: two presses within two seconds open the home screen,
 * using a static flag and a static handler that clears it.
 */
package com.obbero.youdaocar.view.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.choose.ChooseFragment;
import com.obbero.youdaocar.view.ui.home.HomeFragment;
import com.obbero.youdaocar.view.ui.mine.MineFragment;
import com.obbero.youdaocar.view.ui.welfare.WelfareFragment;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.entity.TabEntity;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;

@ContentView(R.layout.main_activity)
public class MainActivity extends BaseActivity {
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.arrow1_ll)
    LinearLayout mArrow1Ll;
    @BindView(R.id.arrow2_ll)
    LinearLayout mArrow2Ll;
    @BindView(R.id.arrow3_ll)
    LinearLayout mArrow3Ll;
    @BindView(R.id.guide_rl)
    RelativeLayout mGuideRl;
    /**
     * Guide step the overlay is on: 0 at start, 1 after the first tap, 2 from the second tap on.
     */
    private int mShowIndex = 0;

    private int[] mIconUnSelectIds = {
            R.mipmap.tab_icon_home_inactive,
            R.mipmap.tab_icon_choose_inactive,
            R.mipmap.tab_icon_gift_inactive,
            R.mipmap.tab_icon_mine_inactive};
    private int[] mIconSelectIds = {
            R.mipmap.tab_icon_home_active,
            R.mipmap.tab_icon_choose_active,
            R.mipmap.tab_icon_gift_active,
            R.mipmap.tab_icon_mine_active};

    /**
     * titles, the two icon arrays and listFragment must stay the same length and in the same
     * order, because the tab at index i shows fragment i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        String[] titles = new String[]{
                getString(R.string.home),
                getString(R.string.choose_inactive),
                getString(R.string.gift_inactive),
                getString(R.string.mine)};
        // The add order sets the tab order, so it must match the titles and both icon arrays.
        listFragment.add(HomeFragment.newInstance());
        listFragment.add(ChooseFragment.newInstance());
        listFragment.add(WelfareFragment.newInstance());
        listFragment.add(MineFragment.newInstance());
        // The loop is bounded by titles.length, so a shorter icon array would throw an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }

        mTabLayout.setTabData(mTabEntities, this, R.id.frg, listFragment);
        // Defaults to false, so the overlay shows on first launch; only the final guide tap stores
        // true.
        boolean guideSeen = SpUtils.getBoolean(this, "hint_view", false);
        if (guideSeen) {
            mGuideRl.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so the armed state belongs to the class rather than one activity instance; the first
     * back press sets it and mHandler clears it.
     */
    private static boolean isExit = false;

    @SuppressLint("HandlerLeak")
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * The first press arms isExit and posts a reset in 2000 ms; a second press before the reset
     * opens the home screen. Example: presses at 0 s and 1.5 s go home, while a press at 2.5 s
     * only arms the flag again.
     */
    private void exit() {
        {
            if (!isExit) {
                isExit = true;
                mHandler.sendEmptyMessageDelayed(0,
                        2000);
            } else {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(homeIntent);
            }
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.guide_rl)
    public void onViewClicked() {
        // Each tap advances one step: step 0 hides arrow 1 and shows arrow 2, step 1 shows arrow
        // 3, and step 2 hides the whole overlay and saves the flag, so three taps finish the
        // guide.
        switch (mShowIndex) {
            case 0:
                mShowIndex = 1;
                mArrow1Ll.setVisibility(View.GONE);
                mArrow2Ll.setVisibility(View.VISIBLE);
                mArrow3Ll.setVisibility(View.GONE);
                break;
            case 1:
                mShowIndex = 2;
                mArrow1Ll.setVisibility(View.GONE);
                mArrow2Ll.setVisibility(View.GONE);
                mArrow3Ll.setVisibility(View.VISIBLE);
                break;
            case 2:
                mShowIndex = 2;
                mArrow1Ll.setVisibility(View.GONE);
                mArrow2Ll.setVisibility(View.GONE);
                mArrow3Ll.setVisibility(View.GONE);
                mGuideRl.setVisibility(View.GONE);
                SpUtils.putBoolean(this, "hint_view", true);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all video players when this activity pauses, so no tab's video keeps playing
        // after the screen is left.
        Jzvd.releaseAllVideos();
    }
}
