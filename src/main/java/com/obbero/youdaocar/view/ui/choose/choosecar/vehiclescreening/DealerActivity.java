/*
 * Lists dealers for a car series with pull-to-refresh, shows the user's province from a one-shot
 * AMap location fix, and opens a province picker or an enquiry dialog from two tappable views.
 * initView reads the series id and name, fills the list with placeholder rows, starts locating and
 * posts the dealer query. onSuccess swaps in the parsed "list" array and ends the refresh
 * animation, and every pull runs the same query again. location() creates the location client
 * lazily, and onDestroy stops and releases it.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.DealerEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.DealerAdapter;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
import com.obbero.youdaocar.widgets.EnquiryPriceDialog;
import com.obbero.youdaocar.widgets.StatementDialog;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商列表
 */
@ContentView(R.layout.choose_dealer_activity)
public class DealerActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    private DealerAdapter mDealerAdapter;
    private List<DealerEntity> mDealerEntityList;
    private String carSeriesId;
    private String series;

    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = null;

    //声明mLocationClient对象
    AMapLocationClient mLocationClient = null;

    /**
     * Called by the location client when a fix arrives; a null fix is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Zero is the success code, and only then is the province written to mAddressTv.
                // Any other code is logged with its info, and the text keeps what it had.
                if (aMapLocation.getErrorCode() == 0) {
                    mAddressTv.setText(aMapLocation.getProvince());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        carSeriesId = getIntent().getStringExtra("carSeriesId");
        // The series name is read under the key name, not series, and becomes the title.
        series = getIntent().getStringExtra("name");

        initTitleBarView(mTitleBar, series);

        mSpringView.setHeader(new DefaultHeader(this));
        // With the footer off only pull-down refresh exists, which is why onLoadMore has nothing
        // to do.
        mSpringView.setEnableFooter(false);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the full query, and onSuccess replaces the old list with the new
                // one.
                queryInitData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDealerAdapter = new DealerAdapter();
        mRecyclerView.setAdapter(mDealerAdapter);

        // Five empty placeholder rows are shown until the dealers arrive.
        mDealerEntityList = new ArrayList<>();
        mDealerEntityList.add(new DealerEntity());
        mDealerEntityList.add(new DealerEntity());
        mDealerEntityList.add(new DealerEntity());
        mDealerEntityList.add(new DealerEntity());
        mDealerEntityList.add(new DealerEntity());

        mDealerAdapter.setDataFirst(mDealerEntityList);

        mSpringView.setGive(SpringView.Give.NONE);

        // Locating and querying start together and update separate widgets, so either may finish
        // first.
        location();
        queryInitData();
    }

    protected void queryInitData() {
        // The request carries no parameters, so here the dealer list does not depend on
        // carSeriesId or on the located province.
        mPresenter.post(HttpUtils.params(),
                "ChooseACar/selectDealer");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        ViseLog.e(jsonObject);
        // setDataFirst replaces the five placeholders with the parsed dealers.
        // onFinishFreshAndLoad then closes the header, whether the request came from a pull or
        // from initView.
        mDealerAdapter.setDataFirst(CJSON.getResultsArray(jsonObject, "list", DealerEntity.class));
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(String message, String url) {
        // On failure only a toast is shown, and the list keeps its placeholders or its previous
        // rows.
        showToast(message);
    }

    @OnClick({R.id.address_ll, R.id.enquiry_price_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
               // The province picker is started without waiting for a result, so its choice does
               // not flow back into mAddressTv here.
               startNewActivity(SelectProvinceActivity.class);
                break;
            case R.id.enquiry_price_tv:
                // Each tap builds a new enquiry dialog, and its statement callback opens a
                // StatementDialog over it.
                EnquiryPriceDialog dialog = new EnquiryPriceDialog(this);
                dialog.setOnOpenStatementListener(new EnquiryPriceDialog.OpenStatementListener() {
                    @Override
                    public void open() {
                        new StatementDialog(DealerActivity.this).show();
                    }
                });
                dialog.show();
                break;
        }
    }

    private void location(){
        // The client and its listener are set up once and reused, and later calls only replace the
        // options and start locating again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * The location client and its listener are let go with the screen.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
