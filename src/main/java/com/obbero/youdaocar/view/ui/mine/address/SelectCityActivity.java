/*
 * Second step of the address picker: lists the cities of the province passed in by
 * SelectProvinceActivity. initView reads the type, provinceId and provinceName extras and requests
 * "personal/getCity" with the province id. onSuccess loads the parsed results into the adapter.
 * Tapping a city opens AreaActivity with the city's id and name plus the forwarded province values
 * and type. This screen stays open, and AreaActivity closes it once the final choice is made.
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
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.address.SelectCityAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.List;

@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class SelectCityActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    private SelectCityAdapter mAdapter;
    private int type;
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
        // Not used here; it defaults to 0 and is only forwarded to AreaActivity.
        type = getIntent().getIntExtra("type", 0);
        mProvinceId = getIntent().getStringExtra("provinceId");
        mProvinceName = getIntent().getStringExtra("provinceName");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayout.VERTICAL, 40));
        mAdapter = new SelectCityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The province id is the only request parameter; the request code equals the endpoint path
        // and is matched literally in onSuccess.
        mPresenter.post(HttpUtils.params("id", mProvinceId), "personal/getCity");
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<AddressEntity>() {
            @Override
            public void onItemClick(AddressEntity item) {
                // These keys must match exactly what AreaActivity reads from its intent: cityId,
                // cityName, provinceId, provinceName and type.
                Bundle bundle = new Bundle();
                bundle.putString("cityId", item.getId());
                bundle.putString("cityName", item.getName());
                bundle.putString("provinceId", mProvinceId);
                bundle.putString("provinceName", mProvinceName);
                bundle.putInt("type", type);
                startNewActivity(AreaActivity.class, bundle);
            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestCode) {
        // Responses with any other request code fall through untouched.
        switch (requestCode) {
            case "personal/getCity":
                List<AddressEntity> entityList = CJSON.getResultsArray(jsonObject, AddressEntity.class);
                mAdapter.setDataFirst(entityList);
                break;
        }
    }

    @Override
    public void onError(String code, String message) {

    }

}
