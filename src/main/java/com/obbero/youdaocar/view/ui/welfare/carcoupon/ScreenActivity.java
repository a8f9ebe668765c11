/*
 * Filter screen that collects a region, a brand and a whole-number price range, shown with the 万
 * suffix. Starting values come from intent extras. Region and brand are picked on other screens,
 * which are opened with a type in the bundle; the @Subscribe handlers accept only AddressEvent
 * type 1 and CarEvent type 2. The price comes from a grid of preset sections or from the
 * RangeSeekBar, whichever the user touched last. Confirming posts a type-1 CarEvent with brand,
 * region, min and max, then finishes.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.rangeseekbar.OnRangeChangedListener;
import com.obbero.youdaocar.common.rangeseekbar.RangeSeekBar;
import com.obbero.youdaocar.entity.eventbus.CarEvent;
import com.obbero.youdaocar.entity.mine.address.AddressEvent;
import com.obbero.youdaocar.entity.welfare.carcoupon.PriceSectionEntity;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.PriceSectionAdapter;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.welfare_screen_activity)
public class ScreenActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.city_name_tv)
    TextView mCityNameTv;
    @BindView(R.id.city_name_ll)
    LinearLayout mCityNameLl;
    @BindView(R.id.car_trademark_tv)
    TextView mCarTrademarkTv;
    @BindView(R.id.car_trademark_ll)
    LinearLayout mCarTrademarkLl;
    @BindView(R.id.price_section_rv)
    RecyclerView mPriceSectionRv;
    /**
     * Grid adapter for the preset sections held in mSectionList.
     */
    private PriceSectionAdapter sectionAdapter;
    @BindView(R.id.price_section_tv)
    TextView mPriceSectionTv;
    @BindView(R.id.price_section_rsb)
    RangeSeekBar mPriceSectionRsb;
    /**
     * Null when the caller passes no extra; the text views then keep their layout text, and the
     * confirm event carries null.
     */
    private String putRegion, brand;
    /**
     * 0 together with 1000 is the pair the first preset uses, and it is shown with that preset's
     * label.
     */
    private int minPrice = 0, maxPrice = 0;
    private List<PriceSectionEntity> mSectionList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "更多筛选");
        putRegion = getIntent().getStringExtra("putRegion");
        brand = getIntent().getStringExtra("brand");
        minPrice = getIntent().getIntExtra("minPrice", 0);
        maxPrice = getIntent().getIntExtra("maxPrice", 0);
        if (!StringUtils.isEmpty(putRegion)) {
            mCityNameTv.setText("" + putRegion);
        }
        if (!StringUtils.isEmpty(brand)) {
            mCarTrademarkTv.setText("" + brand);
        }
        // For example, min 0 and max 1000 show the first preset's label, and min 5 and max 10 show
        // 5万-10万; with no price extras both are 0, giving 0万-0万.
        if(minPrice==0&&maxPrice==1000){
            mPriceSectionTv.setText("不限");
        }else {
            mPriceSectionTv.setText(minPrice + "万-" + maxPrice + "万");
        }
        // Nine presets, all unchecked at start, so an incoming range appears only in the text and
        // is not highlighted; the first and last presets use 1000 as the upper bound.
        mSectionList.add(new PriceSectionEntity("不限", false, 0, 1000));
        mSectionList.add(new PriceSectionEntity("0-3万", false, 0, 3));
        mSectionList.add(new PriceSectionEntity("3-5万", false, 3, 5));
        mSectionList.add(new PriceSectionEntity("5-10万", false, 5, 10));
        mSectionList.add(new PriceSectionEntity("10-15万", false, 10, 15));
        mSectionList.add(new PriceSectionEntity("15-20万", false, 15, 20));
        mSectionList.add(new PriceSectionEntity("20-30万", false, 20, 30));
        mSectionList.add(new PriceSectionEntity("30-50万", false, 30, 50));
        mSectionList.add(new PriceSectionEntity("50万以上", false, 50, 1000));
        mPriceSectionRv.setLayoutManager(new GridLayoutManager(this, 3));
        sectionAdapter = new PriceSectionAdapter();
        mPriceSectionRv.setAdapter(sectionAdapter);
        sectionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PriceSectionEntity>() {
            @Override
            public void onItemClick(PriceSectionEntity data) {
                // Single selection: every entry is unchecked, then the one whose name equals the
                // tapped name is checked and its bounds become the current range, so preset names
                // must be unique.
                for (int i = 0; i < mSectionList.size(); i++) {
                    mSectionList.get(i).setCheck(false);
                    if (mSectionList.get(i).getName().equals(data.getName())) {
                        mSectionList.get(i).setCheck(true);
                        maxPrice = data.getMax();
                        minPrice = data.getMin();
                        mPriceSectionTv.setText(data.getName());
                    }
                }
                sectionAdapter.notifyDataSetChanged();
            }
        });
        // Set after the listener; later taps edit mSectionList entries and call
        // notifyDataSetChanged to redraw.
        sectionAdapter.setDataFirst(mSectionList);

        mPriceSectionRsb.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // A slider move clears every preset highlight, so whichever control was used last
                // sets the range.
                for (int i = 0; i < mSectionList.size(); i++) {
                    mSectionList.get(i).setCheck(false);
                }
                sectionAdapter.notifyDataSetChanged();
                // The float values are truncated, e.g. 4.8 and 12.3 become 4 and 12.
                minPrice = (int) leftValue;
                maxPrice = (int) rightValue;
                mPriceSectionTv.setText((int) leftValue + "万-" + (int) rightValue + "万");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Handles the three views bound for clicks.
     */
    @OnClick({R.id.city_name_ll, R.id.car_trademark_ll, R.id.price_section_ok})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.city_name_ll:
                bundle = new Bundle();
                // Each picker gets a type so its reply can be told apart; this screen accepts
                // AddressEvent type 1 and CarEvent type 2.
                bundle.putInt("type", 1);
                startNewActivity(SelectProvinceActivity.class, bundle);
                break;
            case R.id.car_trademark_ll:
                bundle = new Bundle();
                // CarTrademarkActivity tags its CarEvent with this 2, which setBrand accepts.
                bundle.putInt("type", 2);
                startNewActivity(CarTrademarkActivity.class, bundle);
                break;
            case R.id.price_section_ok:
                // Posts the filter and returns to the list it filters.
                EventBus.getDefault().post(new CarEvent(1, brand, putRegion, minPrice, maxPrice));
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to a view; only type 2 changes the brand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrand(CarEvent event) {
        if (event.getType() == 2) {
            brand = event.getCarName();
            mCarTrademarkTv.setText("" + brand);
        }
    }

    /**
     * Main thread for the same reason; only type 1 replaces putRegion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void address(AddressEvent event) {
        if (event.getType() == 1) {
            putRegion = event.getAreaName();
            mCityNameTv.setText("" + putRegion);
        }
    }
}
