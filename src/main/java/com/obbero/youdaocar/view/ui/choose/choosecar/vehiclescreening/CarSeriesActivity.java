/*
 * Shows the car series of one brand as a refreshable list and opens the screening detail screen
 * for a tapped series. initView reads the brand id and title from the intent, wires the adapter's
 * click handler and sends the first request. The presenter posts to the series endpoint, and
 * onSuccess hands the parsed "list" array to the inherited setData. onCreate binds the @BindView
 * fields with ButterKnife once super.onCreate has returned.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.CarSeriesAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

/**
 * 车系
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class CarSeriesActivity extends BaseRecycleActivity<FastPresenter, FastModel, VehicleScreeningEntity> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    private String brandId;
    private String name;

    /**
     * One adapter lives for the whole screen, and initAdapter returns this same object to the base
     * class, so the click listener set in initView applies to the list the base class fills.
     */
    private CarSeriesAdapter mAdapter = new CarSeriesAdapter();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, so brandId and name stay null rather
        // than empty when the caller leaves them out.
        brandId = getIntent().getStringExtra("brandId");
        name = getIntent().getStringExtra("name");
        initTitleBarView(mTitleBar, name);
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<VehicleScreeningEntity>() {
            @Override
            public void onItemClick(VehicleScreeningEntity entity) {
                // The series id, name and picture go to VehicleScreeningDetailActivity under the
                // keys carSeriesId, series and seriesPic, which that screen must read by the same
                // names.
                Bundle bundle = new Bundle();
                bundle.putString("carSeriesId",entity.getId());
                bundle.putString("series",entity.getSeriesName());
                bundle.putString("seriesPic",entity.getSeriesPic());
                startNewActivity(VehicleScreeningDetailActivity.class,bundle);
            }
        });

        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // Only the array under "list" is parsed into entities; setData is inherited and decides
        // how the page is shown.
        List<VehicleScreeningEntity> entityList = CJSON.getResultsArray(jsonObject, "list", VehicleScreeningEntity.class);
        setData(entityList);
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return mAdapter;
    }

    @Override
    protected View bindReplaceView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Page size is fixed at 10 and pageNum is inherited, so each call asks the server for the
        // current page of this brand's series, for example pageNo 1 with pageSize 10.
        mPresenter.post(HttpUtils.params("brandId", brandId, "pageNo", pageNum, "pageSize", 10),
                "ChooseACar/carSeries");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the base class's setup comes first.
        ButterKnife.bind(this);
    }
}
