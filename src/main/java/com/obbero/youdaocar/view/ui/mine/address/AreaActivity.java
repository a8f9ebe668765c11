/*
 * Shows the areas of one city and ends the province, city, area selection chain. initView reads
 * the type, city and province extras sent by SelectCityActivity, sets up the list and posts
 * "personal/getArea" with the city id. onSuccess fills the adapter when that request code comes
 * back. Tapping an area posts an AddressEvent on the default EventBus with type, province name,
 * city name and area name. It then closes the city and province screens through AppManager and
 * finishes itself, so the whole picker stack goes away together.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.obbero.youdaocar.entity.mine.address.AddressEvent;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.address.SelectCityAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class AreaActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    private SelectCityAdapter mAdapter;

    /**
     * Caller-defined tag that is passed unchanged into the AddressEvent; it is 0 when the extra is
     * missing.
     */
    private int type;
    private String mCityId;
    private String mCityName;
    private String mProvinceId;
    private String mProvinceName;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化标题栏
        initTitleBarView(mTitleBar, R.string.select_city);
        type = getIntent().getIntExtra("type", 0);
        mCityId = getIntent().getStringExtra("cityId");
        mCityName = getIntent().getStringExtra("cityName");
        mProvinceId = getIntent().getStringExtra("provinceId");
        mProvinceName = getIntent().getStringExtra("provinceName");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AreaActivity.this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayout.VERTICAL, 40));
        mAdapter = new SelectCityAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The listener only fires for rows loaded by onSuccess, so it always sees entities parsed
        // from the getArea response.
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<AddressEntity>() {
            @Override
            public void onItemClick(AddressEntity item) {
                // The event carries names only, no ids: the province and city names forwarded from
                // the earlier screens plus the tapped area's own name.
                EventBus.getDefault().post(new AddressEvent(type, mProvinceName, mCityName, item.getName()));
                // Closes the two earlier picker screens still on the back stack before finishing
                // this one, so pressing back cannot return into a half-finished selection.
                AppManager.getAppManager().finishActivity(SelectCityActivity.class);
                AppManager.getAppManager().finishActivity(SelectProvinceActivity.class);
                finish();
            }
        });

        // The request code is the endpoint path itself, and onSuccess matches the same literal
        // string, so the two must be changed together.
        mPresenter.post(HttpUtils.params("id", mCityId), "personal/getArea");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestCode) {
        // Responses for any other request code are ignored.
        switch (requestCode) {
            case "personal/getArea":
                // Parses the response's results array into AddressEntity items and hands them to
                // the adapter through setDataFirst.
                List<AddressEntity> entityList = CJSON.getResultsArray(jsonObject, AddressEntity.class);
                mAdapter.setDataFirst(entityList);
                break;
        }
    }

    @Override
    public void onError(String code, String message) {

    }

}
