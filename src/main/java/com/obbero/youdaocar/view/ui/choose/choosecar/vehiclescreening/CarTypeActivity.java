/*
 * Lists the cars of one series grouped by model year, with a horizontal strip of year tabs above a
 * vertical list of cars for the selected year. initView sets up both lists and posts the series id
 * once, and onSuccess fills the tabs, marks the first year and shows its cars. Tapping a tab moves
 * the mark and swaps the car list. Tapping a car returns a result only when a "type" extra was
 * passed: the car's name and id go back to the caller and the screen closes. mTitleList is shared
 * between onSuccess and the tab listener.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.CarTypeEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.CarTypeContentAdapter;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening.CarTypeTitleAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

/**
 * 车型
 */
@ContentView(R.layout.choose_car_type_activity)
public class CarTypeActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.all_car_type)
    TextView mAllCarType;
    @BindView(R.id.title_rv)
    RecyclerView mTitleRv;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;

    /**
     * Holds the year groups from the last response and is null until onSuccess runs; each group
     * carries its own list of cars.
     */
    private List<CarTypeEntity> mTitleList;
    private CarTypeTitleAdapter mTitleAdapter;
    private CarTypeContentAdapter mContentAdapter;
    /**
     * type only acts as a switch: any non-empty value makes car taps return a result.
     */
    private String carSeriesId, type;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "车型");
        carSeriesId = getIntent().getStringExtra("carSeriesId");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRv.setLayoutManager(layoutManager);
        mTitleAdapter = new CarTypeTitleAdapter();
        mTitleRv.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarTypeEntity>() {
            @Override
            public void onItemClick(CarTypeEntity carTypeEntity) {
                // Every tab is cleared and only those whose year equals the tapped year are set.
                // If two groups share a year, both end up marked, but the car list always shows
                // the tapped group's cars.
                for (CarTypeEntity entity : mTitleList) {
                    entity.setClick(false);

                    if (entity.getYear().equals(carTypeEntity.getYear())) {
                        entity.setClick(true);

                        mContentAdapter.setDataFirst(carTypeEntity.getCarDtos());
                        mContentAdapter.notifyDataSetChanged();
                    }
                }

                // The tab adapter is refreshed once, after the loop, so all changed marks are
                // drawn together.
                mTitleAdapter.notifyDataSetChanged();
            }
        });
        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        mContentAdapter = new CarTypeContentAdapter();
        mContentRv.setAdapter(mContentAdapter);
        mContentAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarTypeEntity.CarDtosBean>() {
            @Override
            public void onItemClick(CarTypeEntity.CarDtosBean carDtosBean) {
                ViseLog.e("1111111");
                // When type is empty or absent, a car tap does nothing beyond the log calls.
                if(!StringUtils.isEmpty(type)){
                    ViseLog.e("22222");
                    Bundle bundle = new Bundle();
                    bundle.putString("mindCar",carDtosBean.getName());
                    bundle.putString("mindCarId",carDtosBean.getCarId());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Result code 85 carries the extras mindCar and mindCarId to the screen that
                    // started this one for a result.
                    setResult(85,intent);
                    finish();
                }
            }
        });

        // The series id is sent under the key serialId with no page parameters, so one response
        // holds every year.
        mPresenter.post(HttpUtils.params("serialId", carSeriesId),
                "ChooseACar/carCar");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // Unlike the series screen, no key name is passed, so the year groups are read straight
        // from the response's results.
        mTitleList = CJSON.getResultsArray(jsonObject, CarTypeEntity.class);
        mTitleAdapter.setDataFirst(mTitleList);

        // A null or empty result leaves the car list as it was. Otherwise the first group is
        // preselected and its cars shown, so a response listing 2019 and then 2018 opens on 2019.
        if (!CollectionUtils.isNullOrEmpty(mTitleList)) {
            mTitleList.get(0).setClick(true);

            mContentAdapter.setDataFirst(mTitleList.get(0).getCarDtos());
        }
    }

    @Override
    public void onError(String message, String url) {
        // Failures only show a toast, and both lists keep their current content.
        showToast(message);
    }
}
