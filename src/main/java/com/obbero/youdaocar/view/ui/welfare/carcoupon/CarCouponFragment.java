/*
 * Shows a paged, pull-to-refresh list of car coupons filtered by sort order, brand, region and
 * price range, with a scrolling banner of tip titles above it. The filter values live in fields.
 * Each filter change resets pageNo to 1 and calls queryInitData, which posts every filter to
 * "carCoupon/couponsShow". onSuccess replaces the list for page 1 and appends for later pages.
 * Brand and screen filters arrive as CarEvent through EventBus, which is registered in initUI and
 * unregistered in onDestroy. Sort and price choices come from two pop windows that are built on
 * first use and dropped down under mScreenLl.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycleFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.welfare_carcoupon_fragment)
public class CarCouponFragment extends BaseRecycleFragment<FastPresenter, FastModel> implements FastContract.IView {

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
    @BindView(R.id.screen_ll)
    LinearLayout mScreenLl;
    @BindView(R.id.welfare_screen_tv)
    TextView mWelfareScreenTv;
    /**
     * Tip titles for the banner; the tips response only ever appends to this list, it is never
     * cleared.
     */
    List<String> mTipTitles = new ArrayList<>();
    private CarCouponAdapter mAdapter;
    private List<CarCouponEntity> mEntityList;
    /**
     * Starts at 1; the discounts row of the pop window sets it to 2 and the subsidy row sets it to
     * 3.
     */
    private int sortType = 1;
    /**
     * Sent unchanged with every list query; searchContent and series are never reassigned in this
     * class.
     */
    private String searchContent = "", putRegion = "", brand = "", series = "";
    /**
     * The price bounds use the same units as the preset table in initData, where 1000 is the open
     * upper end. pageNo is 1-based: filter changes reset it, load more increments it, and a failed
     * later page decrements it.
     */
    private int minPrice = 0, maxPrice = 1000, pageNo = 1;
    /**
     * Pop window content views and their PopWindow objects stay null until first shown, then are
     * reused.
     */
    View mDiscountsView;
    ImageView discounts_iv, subsidy_iv;
    TextView discounts_tv, subsidy_tv;
    PopWindow mDiscountsPopWindow;
    View mPriceSectionView;
    PopWindow mPriceSectionPopWindow;

    private RecyclerView price_section_rv;
    private TextView price_section_tv;
    private RangeSeekBar price_section_rsb;
    private TextView price_section_ok;
    private PriceSectionAdapter sectionAdapter;
    /**
     * Price presets shared with sectionAdapter; check flags are changed in place and shown after
     * notifyDataSetChanged.
     */
    private List<PriceSectionEntity> mSectionList = new ArrayList<>();

    public static CarCouponFragment newInstance() {
        Bundle bundle = new Bundle();
        CarCouponFragment fragment = new CarCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Links presenter, model and this view, so responses to post calls come back to onSuccess
        // and onError keyed by api path.
        mPresenter.setVM(mModel, this);

    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Lets setBrand receive CarEvent; this is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);


        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess replace the adapter data instead of
                // appending.
                pageNo = 1;
                queryInitData();

            }

            @Override
            public void onLoadMore() {
                // Requests the next page; if it fails, onError steps pageNo back so the same page
                // is asked again.
                pageNo++;
                queryInitData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CarCouponAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarCouponEntity>() {
            @Override
            public void onItemClick(CarCouponEntity entity) {
                Bundle bundle = new Bundle();
                // Ids are turned into strings by concatenation before being passed to the detail
                // screen.
                bundle.putString("periodId", entity.getPeriodId() + "");
                bundle.putString("id", entity.getId() + "");
                startNewActivity(CarCouponDetailActivity.class, bundle);
            }
        });

        // Tips are requested once here; the reply fills the banner in the "carTips/getCarTips"
        // branch of onSuccess.
        mPresenter.post(HttpUtils.params(), "carTips/getCarTips");
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        // Each preset holds a label, an unchecked flag, a min and a max. The first and last
        // presets use 1000 as the upper bound, the same as the default maxPrice, so picking the
        // first preset restores the default 0–1000 range.
        mSectionList.add(new PriceSectionEntity("不限", false, 0, 1000));
        mSectionList.add(new PriceSectionEntity("0-3万", false, 0, 3));
        mSectionList.add(new PriceSectionEntity("3-5万", false, 3, 5));
        mSectionList.add(new PriceSectionEntity("5-10万", false, 5, 10));
        mSectionList.add(new PriceSectionEntity("10-15万", false, 10, 15));
        mSectionList.add(new PriceSectionEntity("15-20万", false, 15, 20));
        mSectionList.add(new PriceSectionEntity("20-30万", false, 20, 30));
        mSectionList.add(new PriceSectionEntity("30-50万", false, 30, 50));
        mSectionList.add(new PriceSectionEntity("50万以上", false, 50, 1000));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first list page is loaded from the lazy init hook, not from initUI.
        queryInitData();
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    /**
     * Type 0 replaces only the brand. Type 1 replaces region, both price bounds and brand
     * together. Any other type is ignored. Both handled cases reload from page 1. The price pop
     * window's preset checks are not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrand(CarEvent event) {
        if (event.getType() == 0) {
            brand = event.getCarName();
            pageNo = 1;
            queryInitData();
        } else if (event.getType() == 1) {
            putRegion = event.getPutRegion();
            minPrice = event.getMin();
            maxPrice = event.getMax();
            brand = event.getCarName();
            pageNo = 1;
            queryInitData();
        }
    }

    @Override
    protected void queryInitData() {
        // Page size is fixed at 20. With the defaults the request is sortType 1, empty strings,
        // minPrice 0, maxPrice 1000 and pageNo 1.
        mPresenter.post(HttpUtils.params("sortType", sortType, "searchContent", searchContent, "putRegion", putRegion, "brand", brand,
                "series", series, "minPrice", minPrice, "maxPrice", maxPrice, "pageSize", 20, "pageNo", pageNo), "carCoupon/couponsShow");
    }

    @Override
    public void onSuccess(JSONObject result, String apiPath) {
        switch (apiPath) {
            case "carCoupon/couponsShow":
                // Holds only the page just received, not the whole list shown.
                mEntityList = CJSON.getResultsArray(result, "list", CarCouponEntity.class);
                if (!CollectionUtils.isNullOrEmpty(mEntityList)) {
                    // The first page swaps in new data and switches the status layout to success;
                    // later pages are appended to what the adapter already holds.
                    if (pageNo == 1) {
                        mAdapter.setNewData(mEntityList);
                        mRecyclerView.setAdapter(mAdapter);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addData(mEntityList);
                    }
                } else {
                    // An empty first page shows the empty layout; an empty later page only shows a
                    // toast, and the list is kept.
                    if (pageNo == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Stops the refresh or load animation whatever the result; a failed request stops it
                // in the base's onError or showNetworkError.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "carTips/getCarTips":
                // Tips are read as an array straight from the result, unlike the coupon list,
                // which is read from its "list" key.
                List<CarTipsEntity> carTipslist = CJSON.getResultsArray(result, CarTipsEntity.class);
                if (!CollectionUtils.isNullOrEmpty(carTipslist)) {
                    for (CarTipsEntity carTipsEntity : carTipslist) {
                        mTipTitles.add(carTipsEntity.getTitle());
                    }
                }
                // The banner is given the whole accumulated title list each time.
                mBannerView.setDatas(mTipTitles);
                break;
        }
    }

    @Override
    public void onError(String msg, String flagUrl) {
        // Base error handling runs first. Example: a load more from page 2 to page 3 fails, so
        // pageNo goes from 3 back to 2.
        super.onError(msg, flagUrl);
        // The failed page is asked again by the next pull.
        if ("carCoupon/couponsShow".equals(flagUrl) && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "carCoupon/couponsShow");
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

    /**
     * The search view has no action. The brand row opens CarTrademarkActivity with type 0. The
     * screen row passes the current region, price bounds and brand to ScreenActivity.
     */
    @OnClick({R.id.search_view, R.id.welfare_discounts_ll, R.id.all_brand_ll, R.id.welfare_price_range_ll, R.id.welfare_screen_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_view:
                break;
            case R.id.welfare_discounts_ll:
                showDiscountsView();
                break;
            case R.id.all_brand_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startNewActivity(CarTrademarkActivity.class, bundle);
                break;
            case R.id.welfare_price_range_ll:
                showPriceSectionView();
                break;
            case R.id.welfare_screen_ll:
                Bundle carCoupon = new Bundle();
                carCoupon.putString("putRegion", putRegion);
                carCoupon.putInt("minPrice", minPrice);
                carCoupon.putInt("maxPrice", maxPrice);
                carCoupon.putString("brand", brand);
                startNewActivity(ScreenActivity.class, carCoupon);
                break;
        }
    }

    /**
     * Selected row in the discounts pop window, 0 for discounts and 1 for subsidy; it restores the
     * highlight each time the window is shown.
     */
    private int mDiscountsIndex = 0;

    private void showDiscountsView() {
        // Inflates the view and sets up its row listeners only on the first show.
        if (mDiscountsView == null) {
            mDiscountsView = View.inflate(getActivity(), R.layout.layout_popwindow_discounts, null);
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
                    // The discounts row highlights itself, closes the window, relabels the header,
                    // sets sortType 2 and reloads from page 1.
                    mDiscountsIndex = 0;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.discounts);
                    sortType = 2;
                    pageNo = 1;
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
                    // Same as the discounts row, but it selects subsidy and sets sortType 3.
                    mDiscountsIndex = 1;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.subsidy);
                    sortType = 3;
                    pageNo = 1;
                    queryInitData();
                }
            });
        }

        // Reapplies the highlight from mDiscountsIndex before each show, so the window matches the
        // last choice.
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

        // Built once. It drops down below mScreenLl, and the header arrow rotates and switches
        // icons while the window is open.
        if (mDiscountsPopWindow == null) {
            mDiscountsPopWindow = new PopWindow.Builder(getActivity())
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)
                    .addContentView(mDiscountsView)
                    .setControlViewAnim(mWelfareDiscountsIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    .create();
        }
        mDiscountsPopWindow.show(mScreenLl);
    }

    private void showPriceSectionView() {
        if (mPriceSectionView == null) {
            mPriceSectionView = View.inflate(getActivity(), R.layout.layout_popwindow_price_section, null);
            price_section_rv = mPriceSectionView.findViewById(R.id.price_section_rv);
            price_section_tv = mPriceSectionView.findViewById(R.id.price_section_tv);
            price_section_rsb = mPriceSectionView.findViewById(R.id.price_section_rsb);
            price_section_ok = mPriceSectionView.findViewById(R.id.price_section_ok);
            price_section_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prices are already set by the grid or the slider; OK closes the window and
                    // queries again from page 1.
                    if (mPriceSectionPopWindow != null) {
                        mPriceSectionPopWindow.dismiss();
                        pageNo = 1;
                        queryInitData();
                    }
                }
            });
            // Three columns, so the nine presets fill three rows.
            price_section_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            sectionAdapter = new PriceSectionAdapter();
            price_section_rv.setAdapter(sectionAdapter);
            sectionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<PriceSectionEntity>() {
                @Override
                public void onItemClick(PriceSectionEntity entity) {
                    // Single choice: every flag is cleared and only the preset whose name matches
                    // is checked, and its bounds are copied. Example: tapping "5-10万" sets
                    // minPrice 5 and maxPrice 10. No query runs until OK.
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);
                        if (mSectionList.get(i).getName().equals(entity.getName())) {
                            mSectionList.get(i).setCheck(true);
                            maxPrice = entity.getMax();
                            minPrice = entity.getMin();
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }
            });
            sectionAdapter.setDataFirst(mSectionList);

            // Any slider change clears every preset check and takes both ends truncated to int.
            // Example: 3.7 and 12.2 give minPrice 3, maxPrice 12 and the label "3万-12万".
            price_section_rsb.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);
                    }
                    sectionAdapter.notifyDataSetChanged();
                    price_section_tv.setText((int) leftValue + "万" + "-" + (int) rightValue + "万");
                    minPrice = (int) leftValue;
                    maxPrice = (int) rightValue;
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });
        }
        // Redraws the grid on every show so the check flags match the current state.
        sectionAdapter.notifyDataSetChanged();
        if (mPriceSectionPopWindow == null) {
            mPriceSectionPopWindow = new PopWindow.Builder(getActivity())
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)
                    .addContentView(mPriceSectionView)
                    .setControlViewAnim(mWelfarePriceRangeIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    .create();
        }
        mPriceSectionPopWindow.show(mScreenLl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops CarEvent delivery to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
