/*
 * Shows a three-page first-run guide in an XBanner and moves the user to MainActivity once they
 * drag onward from the last page. initView gives the banner three empty BannerEntity models, which
 * only set the page count, and the adapter picks each page's image and texts by position alone.
 * onPageScrollStateChanged stores the latest scroll state in mPageScrollState, so onPageScrolled
 * can tell a user drag from a settle. On a drag at position 2 it saves the isFirst flag that
 * WelcomeActivity checks on later launches.
 */
package com.obbero.youdaocar.view.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.BannerEntity;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.login_splash_activity)
public class SplashActivity extends BaseActivity {
    @BindView(R.id.banner)
    XBanner mXBanner;
    @BindView(R.id.go_home_tv)
    TextView mGoHomeTv;
    /**
     * One entry per guide page; the entries are never read, since loadBanner chooses content from
     * the position only.
     */
    List<BannerEntity> guidePages = new ArrayList<BannerEntity>();
    /**
     * Latest value passed to onPageScrollStateChanged, one of ViewPager's SCROLL_STATE_*
     * constants; it is 0 (SCROLL_STATE_IDLE) until the first state change.
     */
    private int mPageScrollState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.BaseAppTheme);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three entries give three pages, matching cases 0 to 2 in loadBanner and the position-2
        // check in onPageScrolled; adding a page means changing all three places.
        guidePages.add(new BannerEntity());
        guidePages.add(new BannerEntity());
        guidePages.add(new BannerEntity());
        mXBanner.setBannerData(R.layout.login_splash_item, guidePages);

        mXBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // These views come from login_splash_item; a position outside 0 to 2
                        // matches no case and leaves the item's layout defaults.
                        ImageView pageImage = view.findViewById(R.id.page_tv);
                        TextView pageTitle = view.findViewById(R.id.page_title_tv);
                        TextView pageContent = view.findViewById(R.id.page_content_tv);
                        switch (position) {
                            case 0:
                                pageImage.setImageResource(R.mipmap.page_one);
                                pageTitle.setText("发现");
                                pageContent.setText("优惠早知道，车事看快读");
                                break;
                            case 1:
                                pageImage.setImageResource(R.mipmap.page_two);
                                pageTitle.setText("选车");
                                pageContent.setText("品类快捷选，实惠比出来");
                                break;
                            case 2:
                                pageImage.setImageResource(R.mipmap.page_three);
                                pageTitle.setText("福利");
                                pageContent.setText("购车折上折，你买我返现");
                                break;
                        }
                    }
                }
        );
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dragging on the last page leaves the guide for the main screen, once: the guide
                // is finishing after the first call of the drag
                if (position == 2 && mPageScrollState == ViewPager.SCROLL_STATE_DRAGGING && !isFinishing()) {
                    // Storing any non-empty value makes WelcomeActivity open MainActivity instead
                    // of this guide on later launches.
                    SpUtils.putString(SplashActivity.this, "isFirst", "1");
                    startNewActivity(MainActivity.class);
                    // Closes the guide by class through AppManager, after MainActivity has been
                    // started.
                    AppManager.getAppManager().finishActivity(SplashActivity.class);
                }
            }

            @Override
            public void onPageSelected(int position) {
                ViseLog.e("onPageSelected" + position);
                switch (position) {
                    case 0:
                        mGoHomeTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        mGoHomeTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        mGoHomeTv.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Kept for onPageScrolled, which is not given the scroll state itself.
                mPageScrollState = state;
                ViseLog.e(state);
            }
        });
    }

    @OnClick(R.id.go_home_tv)
    public void onViewClicked() {
    }
}
