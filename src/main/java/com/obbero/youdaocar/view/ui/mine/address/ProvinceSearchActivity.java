/*
 * A search screen that echoes the typed text back as a single list row, with no network request;
 * onSuccess and onError do nothing. Each text change reported by the SearchView calls initData.
 * initData either empties the list when the text is empty or fills it with one AddressEntity whose
 * id is "0" and whose name is the typed text. Cancelling the search view calls back(), and tapping
 * the row only shows a toast with its name.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.obbero.youdaocar.view.adapter.mine.address.ProvinceSearchAdapter;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.mine_province_search_activity)
public class ProvinceSearchActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView{

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ProvinceSearchAdapter mAdapter;

    /**
     * One backing list reused for every text change; it is cleared before refilling, so it never
     * holds more than one entry.
     */
    private List<AddressEntity> mEntityList;

    private String cityName;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayout.VERTICAL, 0));
        mAdapter = new ProvinceSearchAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //搜索回显数据
        mEntityList = new ArrayList<>();
        //关闭页面
        mSearchView.setCloseClickListener(new SearchView.closeClickListener() {
            @Override
            public void search(String cityName) {
            }

            @Override
            public void onCancel() {
                back();
            }

            @Override
            public void textChanged(String cityName) {
                ViseLog.e("輸入的文字"+cityName);
                // Each reported text change rebuilds the list from scratch instead of filtering
                // earlier results.
                initData(cityName);
            }
        });

        //点击条目
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<AddressEntity>() {
            @Override
            public void onItemClick(AddressEntity item) {
                showToast(item.getName() + "您点击了");
            }
        });
    }

    private void initData(String cityName) {
        // Empty text, as judged by StringUtils.isEmpty, clears the list and only notifies the
        // adapter, without calling setDataFirst.
        if (StringUtils.isEmpty(cityName)) {
            mEntityList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        mEntityList.clear();
        // Id "0" marks the echoed row; for example, typing "Hubei" yields exactly one row,
        // AddressEntity("0", "Hubei").
        mEntityList.add(new AddressEntity("0", cityName));
        mAdapter.setDataFirst(mEntityList);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestCode) {

    }

    @Override
    public void onError(String code, String message) {

    }
}
