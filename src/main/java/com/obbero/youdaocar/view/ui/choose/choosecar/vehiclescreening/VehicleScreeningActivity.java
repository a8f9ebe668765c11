/*
 * Lets the user filter car series and pages the matching results from the
 * "ChooseACar/carSeriesList" request into a list. initView wires removable condition chips, the
 * result list with pull-to-refresh and load-more, and tapping a row to open its detail screen.
 * initData fills the price presets and builds the status layout around the SpringView, starting in
 * the loading state. queryInitData posts every filter field plus pageNo, and onSuccess or onError
 * then either replaces or appends rows, shows the empty or error layout, and rolls back the page
 * counter. Three drop-downs (brand, discount or subsidy sort, price range) are inflated on first
 * open, reused afterwards, and all shown against the screening bar.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.hmy.popwindow.PopWindow;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.rangeseekbar.OnRangeChangedListener;
import com.obbero.youdaocar.common.rangeseekbar.RangeSeekBar;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;
import com.obbero.youdaocar.entity.choose.vehiclescreening.CarScreeningEntity;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.PriceSectionEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.car.TrademarkAdapter;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.VehicleScreeningAdapter;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.PriceSectionAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.DisplayUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.flowlayout.FlowLayoutAdapter;
import com.jalravex.common.widgets.flowlayout.FlowLayoutScrollView;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FastContract.IView, so the presenter hands each response back together with the path
 * it was posted to, and onSuccess switches on that path.
 */
@ContentView(R.layout.choose_vehicle_screening_activity)
public class VehicleScreeningActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * The flow adapter wraps this same list object, so it must not be reassigned. Tapping a chip
     * passes its position to the adapter's remove.
     */
    List<String> mConditionList = new ArrayList<String>();

    @BindView(R.id.flsv)
    FlowLayoutScrollView mFlsv;
    @BindView(R.id.brand_iv)
    ImageView mBrandIv;
    @BindView(R.id.brand_tv)
    TextView mBrandTv;
    @BindView(R.id.screen_ll)
    LinearLayout mScreenLl;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.welfare_discounts_iv)
    ImageView mWelfareDiscountsIv;
    @BindView(R.id.welfare_discounts_tv)
    TextView mWelfareDiscountsTv;
    @BindView(R.id.welfare_price_range_iv)
    ImageView mWelfarePriceRangeIv;
    @BindView(R.id.welfare_price_range_tv)
    TextView mWelfarePriceRangeTv;
    @BindView(R.id.more_conditions_tv)
    TextView mMoreConditionsTv;

    private FlowLayoutAdapter<String> mFlowLayoutAdapter;

    private RecyclerView car_rv;
    private IndexBar index_bar;
    private TextView tv_side_bar_hint;
    private LinearLayoutManager mManager;//设置RecyclerView管理器
    private TrademarkAdapter mTrademarkAdapter;
    /**
     * Stays null until the brand drop-down is first opened, because only initDatas assigns it.
     */
    private List<ChooseCarEntity> mBodyList;//Json解析实体类
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Holds the header entity first and the sorted brands after it. The index bar and the
     * suspension decoration both read this list, so its order must match the rows in car_rv.
     */
    private List<BaseIndexPinyinBean> mSourceList; //总的数据源
    private List<ChooseCarHeaderEntity> mHeaderList;//HeaderView 存放集合
    private SuspensionDecoration mDecoration;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private VehicleScreeningAdapter mVehicleScreeningAdapter;
    private List<VehicleScreeningEntity> mVehicleScreeningEntityList;
    /**
     * Switches the area wrapped around mSpringView between the loading, empty, error and success
     * layouts.
     */
    protected StatusLayoutManager mStatusLayoutManager;

    @Override
    protected void initPresenter() {
        // Links the model and this view to the presenter. It has to run before the first
        // mPresenter.post, or no response has a view to report to.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBarView(mTitleBar, "条件选车");

        mFlowLayoutAdapter = new FlowLayoutAdapter<String>(mConditionList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv, item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.choose_vehicle_screening_conditions_item2;
            }

            @Override
            public void onItemClick(int position, String item) {
                remove(position);
            }
        };

        mFlsv.setAdapter(mFlowLayoutAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider between result rows, inset by 15dp on the left and on the right.
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        mVehicleScreeningAdapter = new VehicleScreeningAdapter();
        mRecyclerView.setAdapter(mVehicleScreeningAdapter);

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        // A refresh sets pageNo back to 1 so that onSuccess replaces the rows. Load-more raises
        // pageNo so that onSuccess appends them, and onError takes the increase back if that page
        // fails.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                queryInitData();
            }
        });

        // Each value is built with "" +, so a null id, name or picture reaches the detail screen
        // as the text "null" rather than as a missing key.
        mVehicleScreeningAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarScreeningEntity>() {
            @Override
            public void onItemClick(CarScreeningEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("carSeriesId", "" + entity.getId());
                bundle.putString("series", "" + entity.getSeriesName());
                bundle.putString("seriesPic", "" + entity.getSeriesPic());
                startNewActivity(VehicleScreeningDetailActivity.class, bundle);
            }
        });

        // First request with the defaults: sortType 1 and pageNo 1.
        queryInitData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Prices are in units of 万 (10,000). "不限" and "50万以上" both end at 1000. The preset click
        // handler matches entries by name, so every name here must be unique.
        mSectionList.add(new PriceSectionEntity("不限", false, 0, 1000));
        mSectionList.add(new PriceSectionEntity("0-3万", false, 0, 3));
        mSectionList.add(new PriceSectionEntity("3-5万", false, 3, 5));
        mSectionList.add(new PriceSectionEntity("5-10万", false, 5, 10));
        mSectionList.add(new PriceSectionEntity("10-15万", false, 10, 15));
        mSectionList.add(new PriceSectionEntity("15-20万", false, 15, 20));
        mSectionList.add(new PriceSectionEntity("20-30万", false, 20, 30));
        mSectionList.add(new PriceSectionEntity("30-50万", false, 30, 50));
        mSectionList.add(new PriceSectionEntity("50万以上", false, 50, 1000));
        mConditionList.add("20-30万");
        mConditionList.add("奥迪");
        mConditionList.add("轿车");

        // Tapping the empty or the error layout shows the loading layout again and repeats the
        // query with the current filters and the current pageNo.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mSpringView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        mStatusLayoutManager.showLoadingLayout();
                        queryInitData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        mStatusLayoutManager.showLoadingLayout();
                        queryInitData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading layout stays up until onSuccess or onError replaces it.
        mStatusLayoutManager.showLoadingLayout();

    }

    /**
     * One-based page counter. Refresh and a change of sort set it to 1, load-more raises it, and
     * onError lowers it again but never below 1.
     */
    private int pageNo = 1;

    /**
     * paramsSkipEmpty leaves out the filters never set (null Strings); unset prices go out as 0. The page
     * size is fixed at 10 rows.
     */
    protected void queryInitData() {

        // The path string given here is also the case label in onSuccess and the url that
        // showNetworkError passes on, so all three must stay identical. sortType carries
        // mDiscountsIndex.
        mPresenter.post(HttpUtils.paramsSkipEmpty(
                "sortType",mDiscountsIndex,
                "brandId",brandId,
                "minPrice",minPrice,
                "maxPrice",maxPrice,
                "carType",carType,
                "seriesCountry",seriesCountry,
                "UnderPan_TransmissionType",UnderPan_TransmissionType,
                "Engine_EnvirStandard",Engine_EnvirStandard,
                "Oil_SupplyType",Oil_SupplyType,
                "Perf_SeatNum",Perf_SeatNum,
                "Perf_DriveType",Perf_DriveType,
                "Engine_ExhaustForFloat",Engine_ExhaustForFloat,
                "construction",construction,
                "safeConfig",safeConfig,
                "comfort",comfort,
                "pageNo", pageNo,
                "pageSize", 10),
                "ChooseACar/carSeriesList", false);
    }

    /**
     * Only 1 and 2 are ever assigned. showDiscountsView treats any value other than 1 as subsidy.
     */
    private int mDiscountsIndex = 1;//1 优惠  2补贴

    @Override
    public void onSuccess(JSONObject result, String url) {
        // A response for any other path falls through the switch without any effect.
        switch (url) {
            case "ChooseACar/carSeriesList":
                try {
                    // The path result → seriesList → list must match the response shape. A missing
                    // level throws into the catch below, which keeps the list as it was, or shows
                    // the error layout (tap to retry) while there is none.
                    List<CarScreeningEntity> list = result.getJSONObject("result").getJSONObject("seriesList").getJSONArray("list").toJavaList(CarScreeningEntity.class);
                    // An empty page 1 swaps in the empty layout. An empty later page only shows a
                    // toast and keeps the rows already loaded.
                    if (!CollectionUtils.isNullOrEmpty(list)) {
                        if (pageNo == 1) {
                            mVehicleScreeningAdapter.setNewData(list);
                            mStatusLayoutManager.showSuccessLayout();
                        } else {
                            mVehicleScreeningAdapter.addDatas(list);
                            mVehicleScreeningAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (pageNo == 1) {
                            mStatusLayoutManager.showEmptyLayout();
                        } else {
                            showToast(R.string.no_more_data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mVehicleScreeningAdapter.getData().isEmpty()) {
                        mStatusLayoutManager.showErrorLayout();
                    }
                }
                // Runs after success, after an empty page and after a parse failure, so the header
                // or footer animation always ends.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        // A failed request still has to end the refresh or load-more animation, and the failed page
        // is asked again by the next pull. With no rows yet the error layout (tap to retry) takes
        // the loading layout's place; shown rows stay and the message is shown over them.
        mSpringView.onFinishFreshAndLoadDelay();
        // Example: a load-more from page 1 asks for page 2. If it fails, pageNo returns to 1, so
        // the next load-more asks for 2 again. A failed refresh leaves pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        if (mVehicleScreeningAdapter.getData().isEmpty()) {
            mStatusLayoutManager.showErrorLayout();
        } else {
            showToast(message);
        }
    }

    @Override
    public void showNetworkError() {
        // Sends a connection failure through onError with the list path, so the same page rollback
        // and layout choice apply.
        onError(getString(R.string.fast_network_error), "ChooseACar/carSeriesList");
    }

    /**
     * Each drop-down and its content view start as null, are built on the first open, and are
     * reused afterwards.
     */
    PopWindow mTrademarkPopWindow;
    View mTrademarkView;
    PopWindow mDiscountsPopWindow;
    View mDiscountsView;
    PopWindow mPriceSectionPopWindow;
    View mPriceSectionView;

    /**
     * Each field below is sent by queryInitData under the key of the same name.
     */
    private String brandId;

    private int minPrice;

    private int maxPrice;

    private String carType;

    private String seriesCountry;

    private String UnderPan_TransmissionType;

    private String Engine_EnvirStandard;

    private String Oil_SupplyType;

    private String Perf_SeatNum;

    private String Perf_DriveType;

    private String Engine_ExhaustForFloat;

    private String construction;

    private String safeConfig;

    private String comfort;

    @OnClick({R.id.brand_ll, R.id.welfare_discounts_ll, R.id.welfare_price_range_ll, R.id.more_conditions_ll})
    public void onViewClicked(View view) {
        // Three of the targets open a drop-down against mScreenLl. The fourth starts
        // MoreConditionActivity without a bundle.
        switch (view.getId()) {
            case R.id.brand_ll:
                toTrademark();
                break;
            case R.id.welfare_discounts_ll:
                showDiscountsView();
                break;
            case R.id.welfare_price_range_ll:
                showPriceSectionView();
                break;
            case R.id.more_conditions_ll:
                startNewActivity(MoreConditionActivity.class);
                break;
        }
    }

    private void showDiscountsView() {
        // The first open inflates the view, caches its four labels and icons, and installs the two
        // row listeners. Those listeners use mDiscountsPopWindow, which is only created further
        // down, but a row can only be tapped once the window is shown, so it is set by then.
        if (null == mDiscountsView) {
            mDiscountsView = View.inflate(this, R.layout.layout_popwindow_discounts, null);

            discounts_tv = mDiscountsView.findViewById(R.id.discounts_tv);
            discounts_iv = mDiscountsView.findViewById(R.id.discounts_iv);
            subsidy_tv = mDiscountsView.findViewById(R.id.subsidy_tv);
            subsidy_iv = mDiscountsView.findViewById(R.id.subsidy_iv);
            mDiscountsView.findViewById(R.id.discounts_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights the discount row, stores sort 1, closes the drop-down and
                    // relabels the bar. It then resets pageNo to 1 and queries again, so the list
                    // is rebuilt from the first page.
                    discounts_tv.setTextColor(getResources().getColor(R.color.sys2));
                    discounts_iv.setVisibility(View.VISIBLE);
                    subsidy_tv.setTextColor(getResources().getColor(R.color.c444));
                    subsidy_iv.setVisibility(View.GONE);
                    mDiscountsIndex = 1;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.discounts);
                    pageNo = 1;
                    queryInitData();
                }
            });
            mDiscountsView.findViewById(R.id.subsidy_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same steps as the discount row, but with sort 2 and the subsidy label.
                    discounts_tv.setTextColor(getResources().getColor(R.color.c444));
                    discounts_iv.setVisibility(View.GONE);
                    subsidy_tv.setTextColor(getResources().getColor(R.color.sys2));
                    subsidy_iv.setVisibility(View.VISIBLE);
                    mDiscountsIndex = 2;
                    mDiscountsPopWindow.dismiss();
                    mWelfareDiscountsTv.setText(R.string.subsidy);
                    pageNo = 1;
                    queryInitData();
                }
            });
        }
        // Every open repaints both rows from mDiscountsIndex, so the highlight always matches the
        // sort that was sent last.
        if (mDiscountsIndex == 1) {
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
        if (mDiscountsPopWindow == null) {
            // The builder links the arrow icon beside the label to the window through two
            // animations and two images. The window is built once and kept.
            mDiscountsPopWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)//设置是否显示半透明灰色背景层
                    .addContentView(mDiscountsView)
                    .setControlViewAnim(mWelfareDiscountsIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    .create();
        }
        mDiscountsPopWindow.show(mScreenLl);
    }

    private RecyclerView price_section_rv;
    private TextView price_section_tv, price_section_ok;
    private RangeSeekBar price_section_rsb;
    private PriceSectionAdapter sectionAdapter;
    /**
     * sectionAdapter receives this list through setDataFirst. The click and slider handlers change
     * the check flags on these same entries and then only notify the adapter.
     */
    private List<PriceSectionEntity> mSectionList = new ArrayList<>();

    private void showPriceSectionView() {
        if (null == mPriceSectionView) {
            mPriceSectionView = View.inflate(this, R.layout.layout_popwindow_price_section, null);

            price_section_rv = mPriceSectionView.findViewById(R.id.price_section_rv);
            price_section_tv = mPriceSectionView.findViewById(R.id.price_section_tv);
            price_section_rsb = mPriceSectionView.findViewById(R.id.price_section_rsb);
            price_section_ok = mPriceSectionView.findViewById(R.id.price_section_ok);
            // The OK button only closes the drop-down. The null check covers a tap before the
            // window has been built.
            price_section_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mPriceSectionPopWindow) {
                        mPriceSectionPopWindow.dismiss();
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
                    // Single choice: the loop clears every entry and checks the one whose name
                    // equals the tapped entry. Two entries with the same name would both end up
                    // checked.
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);
                        if (mSectionList.get(i).getName().equals(entity.getName())) {
                            mSectionList.get(i).setCheck(true);
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }
            });

            sectionAdapter.setDataFirst(mSectionList);

            // Moving the slider clears every preset check. It also shows the range cut to whole 万,
            // for example 20.7 and 80.2 display as "20万-80万".
            price_section_rsb.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    for (int i = 0; i < mSectionList.size(); i++) {
                        mSectionList.get(i).setCheck(false);
                    }
                    sectionAdapter.notifyDataSetChanged();
                    price_section_tv.setText((int) leftValue + "万" + "-" + (int) rightValue + "万");
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });
        }
        // Every open refreshes the preset grid and puts the slider back at 20 and 80.
        sectionAdapter.notifyDataSetChanged();
        price_section_rsb.setProgress(20, 80);

        if (mPriceSectionPopWindow == null) {
            mPriceSectionPopWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)//设置是否显示半透明灰色背景层
                    .addContentView(mPriceSectionView)
                    .setControlViewAnim(mWelfarePriceRangeIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    .create();
        }
        mPriceSectionPopWindow.show(mScreenLl);
    }

    private void toTrademark() {
        // The brand view is built only once: an indexed list, a side index bar and a hint text
        // that shows the pressed letter.
        if (mTrademarkView == null) {
            mTrademarkView = View.inflate(this, R.layout.choose_vehicle_screening_trademark_layout, null);
            car_rv = mTrademarkView.findViewById(R.id.car_rv);
            index_bar = mTrademarkView.findViewById(R.id.index_bar);
            tv_side_bar_hint = mTrademarkView.findViewById(R.id.tv_side_bar_hint);
            mSourceList = new ArrayList<>();
            mHeaderList = new ArrayList<>();

            car_rv.setLayoutManager(mManager = new LinearLayoutManager(this));

            // The adapter is created while mBodyList is still unset. initDatas later hands it the
            // loaded list through setDatas.
            mTrademarkAdapter = new TrademarkAdapter(this, mBodyList);
            car_rv.setAdapter(mTrademarkAdapter);

            // One header entity with an empty first value and the label "全" goes into mSourceList
            // ahead of the brands, so the index bar and the decoration see it before any brand.
            mHeaderList.add(new ChooseCarHeaderEntity(null, "", "全"));
            mSourceList.addAll(mHeaderList);

            // The wrapper puts header rows above the brand rows. Its bind method is empty, so
            // those header layouts show as they were inflated.
            mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mTrademarkAdapter) {
                @Override
                protected void onBindHeaderHolder(com.jalravex.common.widgets.recyclerview.ViewHolder holder, int headerPos, int layoutId, Object o) {

                }
            };
            // Two header views are added: the trademark item layout at position 0 and a second
            // layout at position 1. Both carry the header entity.
            mHeaderAdapter.setHeaderView(0, R.layout.choose_vehicle_screening_trademark_item, mHeaderList.get(0));
            mHeaderAdapter.setHeaderView(1, R.layout.choose_car_header_height_15, mHeaderList.get(0));

            mTrademarkAdapter.setOnFastItemClickListener(new TrademarkAdapter.onFastItemClickListener() {
                @Override
                public void onItemClick(ChooseCarEntity entity) {
                    // Tapping a brand only closes the drop-down.
                    mTrademarkPopWindow.dismiss();
                }
            });

            // Replaces the plain adapter set above, so the brand list shows through the header
            // wrapper.
            car_rv.setAdapter(mHeaderAdapter);

            // Section titles are 35dp tall with 16sp black text on white. The header count passed
            // in is the number of header views minus the number of header entities: 2 − 1 = 1.
            car_rv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceList)
                    .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                    .setColorTitleBg(Color.WHITE)
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                    .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                    .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size())
            );
            // The index bar gets the same offset of 1 and scrolls through mManager, so a letter
            // tap scrolls to the right adapter position.
            index_bar.setmPressedShowTextView(tv_side_bar_hint)//设置HintTextView
                    .setNeedRealIndex(true)//设置需要真实的索引  也就是true:搜索"定"关联到"定投",false:搜索"定"关联到"定"
                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                    .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());

            // Must run after the adapter, the wrapper, the decoration and the index bar exist,
            // because initDatas calls all four.
            initDatas();

            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 2000);
        }


        if (mTrademarkPopWindow == null) {
            mTrademarkPopWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setIsShowCircleBackground(false)//设置是否显示半透明灰色背景层
                    .addContentView(mTrademarkView)
                    .setControlViewAnim(mBrandIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true, R.mipmap.triangle_default, R.mipmap.triangle_up)
                    .create();
        }
        mTrademarkPopWindow.show(mScreenLl);
    }

    TextView discounts_tv;
    ImageView discounts_iv;
    TextView subsidy_tv;
    ImageView subsidy_iv;

    private void initDatas() {

        // getCar returns null if the asset cannot be read or parsed.
        mBodyList = getCar(this); //从asset文件中获取json数据，并转化为List<ChooseCarEntity>

        // Sorting happens before the list is given to the adapter and added to mSourceList, so the
        // rows, the index letters and the section titles share one order.
        index_bar.getDataHelper().sortSourceDatas(mBodyList);//索引排序
        mTrademarkAdapter.setDatas(mBodyList);//设置数据源
        mHeaderAdapter.notifyDataSetChanged();

        // mSourceList now holds the header entity and then the sorted brands, and both the index
        // bar and the decoration get this list.
        mSourceList.addAll(mBodyList);//添加索引数据源
        index_bar.setmSourceDatas(mSourceList)
                .invalidate();
        mDecoration.setmDatas(mSourceList);

    }

    /**
     * 扫描assets文件夹的cars.json   返回对象
     */
    public static List<ChooseCarEntity> getCar(Context context) {
        // Reads all of cars.json into memory in 4KB chunks, then parses it as an array of
        // ChooseCarEntity. new String uses the platform default charset. Any exception is printed
        // and the method returns null. The streams are closed in finally, and a failure while
        // closing is only logged.
        InputStream is = null;
        ByteArrayOutputStream out = null;
        try {
            is = context.getAssets().open("cars.json");
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4 * 1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return JSON.parseArray(new String(out.toByteArray()), ChooseCarEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e("TAG", "getStates", e);
            }
        }
        return null;
    }
}
