/*
 * Shows a paged list of car-purchase coupons, filtered by sort order, region, brand and a price
 * range in units of 万, above a banner of tip titles. The filter fields below feed every coupon
 * request: queryInitData sends them all with pageNo, and onSuccess replaces the list on page 1 or
 * appends later pages. Pull-to-refresh, the sort popup, the price popup's OK button and CarEvent
 * messages each reset pageNo to 1 before querying, while load-more advances it. Both popups are
 * built on first show and then reused, with their child views kept in fields.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.hmy.popwindow.PopWindow;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.rangeseekbar.OnRangeChangedListener;
import com.obbero.youdaocar.common.rangeseekbar.RangeSeekBar;
import com.obbero.youdaocar.entity.eventbus.CarEvent;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarTipsEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.PriceSectionEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.CarCouponAdapter;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.PriceSectionAdapter;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarTrademarkActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.ScreenActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购车优惠券
 */

@ContentView(R.layout.choose_welfare_cashback_activity)
public class WelfareCashbackActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.tv_banner)
    TextBannerView mBannerView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.welfare_discounts_tv)
    TextView mWelfareDiscountsTv;
    @BindView(R.id.welfare_discounts_iv)
    ImageView mWelfareDiscountsIv;
    @BindView(R.id.all_brand_tv)
    TextView mAllBrandTv;
    @BindView(R.id.welfare_price_range_tv)
    TextView mWelfarePriceRangeTv;
    @BindView(R.id.welfare_price_range_iv)
    ImageView mWelfarePriceRangeIv;
    @BindView(R.id.welfare_screen_tv)
    TextView mWelfareScreenTv;
    @BindView(R.id.screen_ll)
    LinearLayout mScreenLl;
    /**
     * Banner text: onSuccess appends tip titles here and hands the whole list to mBannerView.
     */
    List<String> mBannerTitles = new ArrayList<>();
    private CarCouponAdapter mAdapter;
    /**
     * Holds only the most recent coupon page and may be null or empty after a response.
     */
    private List<CarCouponEntity> mEntityList;

    /**
     * Starts at 1; the sort popup switches it to 2 for the discount option or 3 for the subsidy
     * option.
     */
    private int sortType=1;
    private String searchContent="";
    private String putRegion="";
    private String brand="";
    private String series="";
    /**
     * Price bounds are in 万, and the defaults 0 and 1000 match the 不限 preset built in initData.
     */
    private int minPrice=0;
    private int maxPrice=1000;
    /**
     * One-based page index, sent with a fixed pageSize of 20.
     */
    private int pageNo=1;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "购车优惠券");
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so onSuccess replaces the list instead of appending to it.
                pageNo=1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; a failed load-more steps it back, an empty one
                // leaves pageNo one past the last page that returned data.
                pageNo++;
                queryInitData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarCouponAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarCouponEntity>() {
            @Override
            public void onItemClick(CarCouponEntity entity) {
                Bundle bundle=new Bundle();
                // The ids are turned into strings by concatenation and passed under these keys to
                // the detail screen.
                bundle.putString("periodId",entity.getPeriodId()+"");
                bundle.putString("id",entity.getId()+"");
                startNewActivity(CarCouponDetailActivity.class,bundle);
            }
        });
        // Tips and the first coupon page are requested together, and onSuccess tells their
        // responses apart by url.
        mPresenter.post(HttpUtils.params(), "carTips/getCarTips");
        queryInitData();


    }

    @Override
    protected void initData() {
        super.initData();
        // Presets in 万, all unchecked at first; 不限 and 50万以上 share the upper bound 1000, the same
        // value as the default maxPrice.
        mSectionList.add(new PriceSectionEntity("不限", false,0,1000));
        mSectionList.add(new PriceSectionEntity("0-3万", false,0,3));
        mSectionList.add(new PriceSectionEntity("3-5万", false,3,5));
        mSectionList.add(new PriceSectionEntity("5-10万", false,5,10));
        mSectionList.add(new PriceSectionEntity("10-15万", false,10,15));
        mSectionList.add(new PriceSectionEntity("15-20万", false,15,20));
        mSectionList.add(new PriceSectionEntity("20-30万", false,20,30));
        mSectionList.add(new PriceSectionEntity("30-50万", false,30,50));
        mSectionList.add(new PriceSectionEntity("50万以上", false,50,1000));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrand(CarEvent event) {
        // Type 0 changes only the brand, type 1 replaces region, price range and brand together,
        // and any other type is ignored. Either accepted type restarts at page 1.
        int type = event.getType();
        if (type == 0) {
            brand=event.getCarName();
            pageNo=1;
            queryInitData();
        } else if (type == 1) {
            putRegion=event.getPutRegion();
            minPrice=event.getMin();
            maxPrice=event.getMax();
            brand=event.getCarName();
            pageNo=1;
            queryInitData();
        }
    }

    protected void queryInitData(){
        // Every filter field goes out on each call, so a changed field takes effect on the next
        // query without any other step.
        mPresenter.post(HttpUtils.params("sortType",sortType,"searchContent",searchContent,
                "putRegion",putRegion,"brand",brand,"series",series,"minPrice",minPrice,
                "maxPrice",maxPrice,"pageSize",20,"pageNo",pageNo), "carCoupon/couponsShow");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // Responses are routed by the url they were posted to; other urls fall through and are
        // ignored.
        switch (url) {
            case "carTips/getCarTips":
                // An empty or null tips result still calls setDatas with whatever mBannerTitles already
                // holds.
                List<CarTipsEntity> tipsList = CJSON.getResultsArray(jsonObject, CarTipsEntity.class);
                if (!CollectionUtils.isNullOrEmpty(tipsList)) {
                    for (CarTipsEntity entity : tipsList) {
                        mBannerTitles.add(entity.getTitle());
                    }
                }
                mBannerView.setDatas(mBannerTitles);
                break;
            case "carCoupon/couponsShow":
                mEntityList = CJSON.getResultsArray(jsonObject, "list",CarCouponEntity.class);
                if (!CollectionUtils.isNullOrEmpty(mEntityList)) {
                    // Page 1 replaces the adapter's data and sets the adapter on the list again;
                    // e.g. after switching sort order, old rows are not kept.
                    if (pageNo == 1) {
                        mAdapter.setNewData(mEntityList);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.addData(mEntityList);
                    }

                } else {
                    // An empty page 1 empties the list and shows no message; only later pages
                    // report "no more data".
                    if (pageNo != 1) showToast(R.string.no_more_data);
                    else mAdapter.setNewData(mEntityList);
                }
                // Ends both refresh and load-more animations; a failed request ends them in onError
                // or showNetworkError.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
        if ("carCoupon/couponsShow".equals(url)) {
            // The failed page is asked again by the next pull.
            mSpringView.onFinishFreshAndLoadDelay();
            // Only pages above 1 are stepped back, so pageNo never drops below 1; e.g. load-more
            // raises it from 3 to 4, the request fails, and it returns to 3.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "carCoupon/couponsShow");
    }

    @OnClick({R.id.search_view, R.id.welfare_discounts_ll, R.id.all_brand_ll, R.id.welfare_price_range_ll, R.id.welfare_screen_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_view:

                break;
            case R.id.welfare_discounts_ll:
                showDiscountsView();
                break;
            case R.id.all_brand_ll://品牌

                // The brand picker is opened with type 0, the same type value that setBrand treats
                // as a brand-only change.
                Bundle mBundle=new Bundle();
                mBundle.putInt("type",0);
                startNewActivity(CarTrademarkActivity.class,mBundle);

                break;
            case R.id.welfare_price_range_ll:
                showPriceSectionView();
                break;
            case R.id.welfare_screen_ll:

                // These four values are the same four that a type 1 CarEvent overwrites in
                // setBrand.
                Bundle bundle=new Bundle();
                bundle.putString("putRegion",putRegion);
                bundle.putInt("minPrice",minPrice);
                bundle.putInt("maxPrice",maxPrice);
                bundle.putString("brand",brand);
                startNewActivity(ScreenActivity.class,bundle);

                break;
        }
    }


    View mDiscountsView;
    /**
     * 折扣
     */
    TextView discounts_tv;
    ImageView discounts_iv;
    /**
     * 补贴
     */
    TextView subsidy_tv;
    ImageView subsidy_iv;
    PopWindow mDiscountsPopWindow;
    /**
     * 0 means the discount option is chosen and 1 the subsidy option; read each time the popup is
     * shown again.
     */
    private int mDiscountsIndex = 0;


    /**
     * Builds the sort popup once and reuses it. The highlight is reapplied from mDiscountsIndex on
     * every show. Choosing an option starts again at page 1.
     */
    private void showDiscountsView() {
        if (mDiscountsView == null) {
            mDiscountsView = View.inflate(this, R.layout.layout_popwindow_discounts, null);
            discounts_tv = mDiscountsView.findViewById(R.id.discounts_tv);
            discounts_iv = mDiscountsView.findViewById(R.id.discounts_iv);
            subsidy_tv = mDiscountsView.findViewById(R.id.subsidy_tv);
            subsidy_iv = mDiscountsView.findViewById(R.id.subsidy_iv);

            mDiscountsView.findViewById(R.id.discounts_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discounts_tv.setTextColor(getResources().getColor(R.color.sys2));
                    discounts_iv.setVisibility(View.VISIBLE);
                    subsidy_tv.setTextColor(getResources().getColor(R.color.c444));
                    subsidy_iv.setVisibility(View.GONE);
                    mDiscountsIndex = 0;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.discounts);
                    // Choosing the discount option maps to sortType 2.
                    sortType=2;
                    pageNo=1;
                    queryInitData();
                }
            });

            mDiscountsView.findViewById(R.id.subsidy_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discounts_tv.setTextColor(getResources().getColor(R.color.c444));
                    discounts_iv.setVisibility(View.GONE);
                    subsidy_tv.setTextColor(getResources().getColor(R.color.sys2));
                    subsidy_iv.setVisibility(View.VISIBLE);
                    mDiscountsIndex = 1;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.subsidy);
                    sortType=3;
                    pageNo=1;
                    queryInitData();
                }
            });
        }
        // The popup views persist between shows, so the highlight is redrawn from mDiscountsIndex
        // each time.
        if (mDiscountsIndex == 0) {
            discounts_tv.setTextColor(getResources().getColor(R.color.sys2));
            discounts_iv.setVisibility(View.VISIBLE);
            subsidy_tv.setTextColor(getResources().getColor(R.color.c444));
            subsidy_iv.setVisibility(View.GONE);
        } else {
            discounts_tv.setTextColor(getResources().getColor(R.color.c444));
            discounts_iv.setVisibility(View.GONE);
            subsidy_tv.setTextColor(getResources().getColor(R.color.sys2));
            subsidy_iv.setVisibility(View.VISIBLE);
        }
        // The popup wraps mDiscountsView, so it can only be built after the content view above
        // exists.
        if (mDiscountsPopWindow == null) {
            mDiscountsPopWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)
                    .addContentView(mDiscountsView)
                    //添加箭头动画效果
                    .setControlViewAnim(mWelfareDiscountsIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2,
                            true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    //创建PopWindow
                    .create();
        }
        mDiscountsPopWindow.show(mScreenLl);


    }

    /**
     * 价格区间
     */
    View mPriceSectionView;
    PopWindow mPriceSectionPopWindow;

    private RecyclerView price_section_rv;
    private TextView price_section_tv;
    private RangeSeekBar price_section_rsb;
    private TextView price_section_ok;
    private PriceSectionAdapter sectionAdapter;
    /**
     * Filled by initData and given to the price adapter; the tap and seek-bar handlers change
     * check flags in this list and then call notifyDataSetChanged.
     */
    private List<PriceSectionEntity> mSectionList = new ArrayList<>();

    /**
     * Builds the price popup once. Tapping a preset or dragging the seek bar only updates minPrice
     * and maxPrice; the query runs only when OK is tapped and, like the sort popup, starts again
     * at page 1.
     */
    private void showPriceSectionView() {
        if (mPriceSectionView == null) {
            mPriceSectionView = View.inflate(this, R.layout.layout_popwindow_price_section, null);

            price_section_rv = mPriceSectionView.findViewById(R.id.price_section_rv);
            price_section_tv = mPriceSectionView.findViewById(R.id.price_section_tv);
            price_section_rsb = mPriceSectionView.findViewById(R.id.price_section_rsb);
            price_section_ok = mPriceSectionView.findViewById(R.id.price_section_ok);
            price_section_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies whatever minPrice and maxPrice the last preset tap or seek-bar drag
                    // set.
                    if (mPriceSectionPopWindow != null) {
                        mPriceSectionPopWindow.dismiss();
                        pageNo=1;
                        queryInitData();
                    }
                }
            });

            // Three columns, so the nine presets fill three rows.
            price_section_rv.setLayoutManager(new GridLayoutManager(this, 3));
            sectionAdapter = new PriceSectionAdapter();
            price_section_rv.setAdapter(sectionAdapter);
            sectionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PriceSectionEntity>() {
                @Override
                public void onItemClick(PriceSectionEntity entity) {
                    // Every preset is cleared, then the one whose name matches is checked; e.g.
                    // tapping 5-10万 sets minPrice 5 and maxPrice 10.
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);

                        if (mSectionList.get(i).getName().equals(entity.getName())){
                            mSectionList.get(i).setCheck(true);
                            maxPrice=entity.getMax();
                            minPrice=entity.getMin();
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();


                }
            });

            sectionAdapter.setDataFirst(mSectionList);

            price_section_rsb.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                    // A drag clears all preset checks because a free range need not match a
                    // preset; values are cut to whole 万, e.g. 4.7 to 12.3 gives 4万-12万.
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);
                    }
                    sectionAdapter.notifyDataSetChanged();

                    price_section_tv.setText((int) min + "万-" + (int) max + "万");
                    minPrice=(int) min;
                    maxPrice=(int) max;

                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });


        }
        // Redraws the grid on every show so the current check flags in mSectionList are displayed.
        sectionAdapter.notifyDataSetChanged();
        if (mPriceSectionPopWindow == null) {
            mPriceSectionPopWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)
                    .addContentView(mPriceSectionView)
                    //添加箭头动画效果
                    .setControlViewAnim(mWelfarePriceRangeIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2,
                            true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    //创建PopWindow
                    .create();
        }
        mPriceSectionPopWindow.show(mScreenLl);


    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner animates only between onResume and onStop.
        mBannerView.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopViewAnimator();
    }
}
