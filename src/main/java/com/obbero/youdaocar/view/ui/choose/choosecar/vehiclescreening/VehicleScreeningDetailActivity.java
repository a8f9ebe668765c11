/*
 * Shows the detail screen for one car series: initView reads the series name, picture and id from
 * the launching intent, sets up three lists and posts a single "ChooseACar/carDetails" request.
 * The presenter hands the reply to onSuccess, which parses it into detailEntity and fills the
 * price, the variant count, the coupon card, the grouped variant lists and the recommended
 * articles. Picking a group in the horizontal title list checks only that group and passes its
 * variants to the content list. Clicks on bound views and list items open other screens, passing
 * the series id, the name or an item id in a Bundle. detailEntity is set only in onSuccess, and
 * the title-item listener and the coupon click both read it.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.haozhang.lib.SlantedTextView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningDetailEntity;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.VehicleScreeningContentAdapter;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.VehicleScreeningTitleAdapter;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.obbero.youdaocar.view.ui.home.find.NewDetailActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailVideoActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.widgets.EnquiryPriceDialog;
import com.obbero.youdaocar.widgets.StatementDialog;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * 选车 - 车型筛选 - 车型筛选详情
 */
@ContentView(R.layout.choose_vehicle_screening_detail_activity)
public class VehicleScreeningDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.brand_image_iv)
    ImageView mBrandImageIv;
    @BindView(R.id.brand_image_tv)
    TextView mBrandImageTv;
    @BindView(R.id.enquiry_price_tv)
    TextView mEnquiryPriceTv;
    @BindView(R.id.car_type_detail_tv)
    TextView mCarTypeDetailTv;
    @BindView(R.id.title_rv)
    RecyclerView mTitleRv;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.car_price_tv)
    TextView mCarPriceTv;
    @BindView(R.id.dealer_tv)
    TextView mDealerTv;
    @BindView(R.id.calculator_tv)
    TextView mCalculatorTv;
    @BindView(R.id.car_type_iv)
    ImageView mCarTypeIv;
    @BindView(R.id.car_name_tv)
    TextView mCarNameTv;
    @BindView(R.id.periods_tv)
    TextView mPeriodsTv;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.slanted_tv)
    SlantedTextView mSlantedTv;
    @BindView(R.id.earnings_tv)
    TextView mEarningsTv;
    @BindView(R.id.allowance_tv)
    TextView mAllowanceTv;
    @BindView(R.id.pay_tyoe_tv)
    TextView mPayTyoeTv;
    @BindView(R.id.discount_coupon_ll)
    RelativeLayout mDiscountCouponLl;
    @BindView(R.id.new_rv)
    RecyclerView mNewRv;
    @BindView(R.id.recommendation_ll)
    LinearLayout recommendation_ll;
    /**
     * Filled from intent extras in initView; carSeriesId is the request parameter and is also
     * passed on to the car type, brand image and dealer screens.
     */
    private String series, seriesPic, carSeriesId;
    private VehicleScreeningTitleAdapter mTitleAdapter;
    private VehicleScreeningContentAdapter mContentAdapter;
    private EnquiryPriceDialog mEnquiryPriceDialog;
    /**
     * Parsed reply of the details request; null until onSuccess has handled the
     * "ChooseACar/carDetails" path.
     */
    private VehicleScreeningDetailEntity detailEntity;
    private FindAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view, so the results of mPresenter.post
        // come back through onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        series = getIntent().getStringExtra("series");
        ViseLog.e(series);
        seriesPic = getIntent().getStringExtra("seriesPic");
        initTitleBarView(mTitleBar, series);
        GlideUtils.loadImage(this, seriesPic, mBrandImageIv);
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        mNameTv.setText(series + "");

        carSeriesId = getIntent().getStringExtra("carSeriesId");
        ViseLog.e(carSeriesId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays the variant groups out as a row of tabs above the vertical
        // content list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRv.setLayoutManager(manager);
        mTitleAdapter = new VehicleScreeningTitleAdapter();
        mTitleRv.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<VehicleScreeningDetailEntity.CarCarDtosBean>() {
            @Override
            public void onItemClick(VehicleScreeningDetailEntity.CarCarDtosBean bean) {
                // Clearing the flag on every group before checking the clicked one leaves exactly
                // one group selected; notifyDataSetChanged then redraws all the tabs so the old
                // highlight disappears.
                for (VehicleScreeningDetailEntity.CarCarDtosBean carDtosBean : detailEntity.getCarCarDtos()) {
                    carDtosBean.setCheck(false);
                }
                bean.setCheck(true);
                mTitleAdapter.notifyDataSetChanged();
                mContentAdapter.setDataFirst(bean.getCarDtos());
            }
        });

        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        mContentAdapter = new VehicleScreeningContentAdapter();
        mContentRv.setAdapter(mContentAdapter);
        // Every variant row opens CarTypeActivity with only the series id; the clicked object is
        // not read.
        mContentAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("carSeriesId", carSeriesId);
                startNewActivity(CarTypeActivity.class, bundle);
            }
        });
        mContentAdapter.setListener(new VehicleScreeningContentAdapter.listener() {
            @Override
            public void addPk(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean bean) {

            }

            @Override
            public void calculator(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean bean) {

            }

            @Override
            public void lowPrice(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean bean) {

            }
        });

        mNewRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FindAdapter();
        mNewRv.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new FindAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(FindNewEntity entity, int type) {
                // Types 1 and 2 both open the article page, 3 opens the video page with its URL
                // and cover, and 4 opens the ad link in a web page; any other type does nothing.
                switch (type) {
                    case 1:
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        bundle.putString("title", "文章详情");
                        startNewActivity(NewDetailActivity.class, bundle);
                        break;
                    case 3:
                        Bundle videoBundle = new Bundle();
                        videoBundle.putString("id", entity.getId());
                        videoBundle.putString("title", "文章详情");
                        videoBundle.putString("videoUrl", entity.getVideoUrl());
                        videoBundle.putString("videoImage", entity.getVideoCover());
                        startNewActivity(NewDetailVideoActivity.class, videoBundle);
                        break;
                    case 4:
                        Bundle adBundle = new Bundle();
                        adBundle.putString("page_title", "广告");
                        adBundle.putString("web_url", entity.getAdLink());
                        ViseLog.e(entity.getAdLink());
                        startNewActivity(ServiceAgreementActivity.class, adBundle);
                        break;
                }
            }
        });

        // The only request this screen sends; its path string is also the key that onSuccess
        // switches on.
        mPresenter.post(HttpUtils.params("carSeriesId", carSeriesId), "ChooseACar/carDetails");
    }

    @Override
    public void onSuccess(JSONObject object, String path) {
        // Only the path posted in initView is handled; any other path falls through and nothing
        // changes.
        switch (path) {
            case "ChooseACar/carDetails":
                detailEntity = CJSON.getResults(object, VehicleScreeningDetailEntity.class);
                // A missing price is shown as the text "null", because the value is concatenated
                // with "".
                mCarPriceTv.setText(detailEntity.getReferprice() + "");
                // For example, a carIdList of 12 entries shows "参数（12款）"; a null or empty list
                // leaves the layout's own text.
                if (!CollectionUtils.isNullOrEmpty(detailEntity.getCarIdList())) {
                    mCarTypeDetailTv.setText("参数（" + detailEntity.getCarIdList().size() + "款）");
                }

                // Any exception while filling the coupon card is caught and the card is hidden, so
                // the variant and article sections below still get filled.
                try {
                    if (detailEntity.getCarCoupon() != null) {
                        mDiscountCouponLl.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, detailEntity.getCarCoupon().getCouponImage(), mCarTypeIv);
                        mCarNameTv.setText(detailEntity.getCarCoupon().getBrand() + "");
                        mPeriodsTv.setText(detailEntity.getCarCoupon().getSeries() + "");
                        mEndTimeTv.setText(detailEntity.getCarCoupon().getEndTime() + "");
                        mEarningsTv.setText(detailEntity.getCarCoupon().getFaceValue() + "");
                    } else {
                        mDiscountCouponLl.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mDiscountCouponLl.setVisibility(View.GONE);
                }

                // Checking the first group before handing the list over makes the tabs show a
                // selection and the content list show that group's variants, the same state a
                // click on that tab produces.
                if (!CollectionUtils.isNullOrEmpty(detailEntity.getCarCarDtos())) {
                    detailEntity.getCarCarDtos().get(0).setCheck(true);
                    mTitleAdapter.setDataFirst(detailEntity.getCarCarDtos());
                    mContentAdapter.setDataFirst(detailEntity.getCarCarDtos().get(0).getCarDtos());
                }
                try {
                    // If getIndexTextDtoPageInfo() returns null, the resulting exception lands in
                    // the catch and the recommendation section is hidden, just as for an empty
                    // list.
                    if (!CollectionUtils.isNullOrEmpty(detailEntity.getIndexTextDtoPageInfo().getList())) {
                        mAdapter.setNewData(detailEntity.getIndexTextDtoPageInfo().getList());
                        recommendation_ll.setVisibility(View.VISIBLE);
                    } else {
                        recommendation_ll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    recommendation_ll.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onError(String msg, String path) {

    }

    /**
     * One handler serves all six click-bound views and picks the action by view id.
     */
    @OnClick({R.id.brand_image_rl, R.id.enquiry_price_tv, R.id.car_type_detail_tv, R.id.dealer_tv, R.id.calculator_tv, R.id.discount_coupon_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_image_rl:
                Bundle bundle = new Bundle();
                // The series name is sent under the key "carCarId", next to the series id.
                bundle.putString("carCarId", series);
                bundle.putString("carSeriesId", carSeriesId);
                startNewActivity(BrandImageActivity.class, bundle);
                break;
            case R.id.enquiry_price_tv:
                // The dialog is built once and reused, so the statement listener is attached only
                // when it is first created.
                if (mEnquiryPriceDialog == null) {
                    mEnquiryPriceDialog = new EnquiryPriceDialog(this);
                    mEnquiryPriceDialog.setOnOpenStatementListener(new EnquiryPriceDialog.OpenStatementListener() {
                        @Override
                        public void open() {
                            new StatementDialog(VehicleScreeningDetailActivity.this).show();
                        }
                    });
                }
                mEnquiryPriceDialog.show();
                break;
            case R.id.car_type_detail_tv:
                Bundle carTypeBundle = new Bundle();
                carTypeBundle.putString("carSeriesId", carSeriesId);
                startNewActivity(CarTypeActivity.class, carTypeBundle);
                break;
            case R.id.dealer_tv:
                Bundle dealerBundle = new Bundle();
                dealerBundle.putString("carSeriesId", carSeriesId);
                dealerBundle.putString("name", series);
                startNewActivity(DealerActivity.class, dealerBundle);
                break;
            case R.id.calculator_tv:
                startNewActivity(BuyCarCalculatorActivity.class);
                break;
            case R.id.discount_coupon_ll:
                Bundle couponBundle = new Bundle();
                // The coupon card is made visible only when the reply carries a coupon, and its id
                // is read from detailEntity at click time.
                couponBundle.putString("id", detailEntity.getCarCoupon().getId());
                startNewActivity(CarCouponDetailActivity.class, couponBundle);
                break;
        }
    }
}
