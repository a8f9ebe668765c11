/*
 * Shows a list of ConsiderEntity rows for one type in a pull-to-refresh RecyclerView. The type
 * comes from the Bundle filled by newInstance and is read once in initUI, then sent as the "type"
 * parameter of every request to a single endpoint. A request starts when the page is first lazily
 * shown and again on each pull-down, and onSuccess replaces the whole list. There is no paging,
 * because the footer is off and load-more does nothing.
 */
package com.obbero.youdaocar.view.ui.welfare.consider;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.consider.ConsiderEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.welfare.consider.ConsiderAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycleFragment;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.List;

@ContentView(R.layout.fast_layout_spring_recycler_view)
public class AllConsiderFragment extends BaseRecycleFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    private int mType;
    private ConsiderAdapter mAdapter;

    /**
     * The "type" key must match the one initUI reads, and initUI needs these arguments to be set.
     */
    public static AllConsiderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AllConsiderFragment fragment = new AllConsiderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mType = getArguments().getInt("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ConsiderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        // With the footer off only pull-to-refresh can be reached, so onLoadMore is left empty.
        mSpringView.setEnableFooter(false);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryInitData();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the refresh header during the first load, and onSuccess closes it again.
        mSpringView.callFreshDelay();
        queryInitData();
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        mPresenter.post(HttpUtils.params("type", mType), "ChooseACar/salesRankingList", false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        List<ConsiderEntity> rankings = CJSON.getResultsArray(jsonObject, ConsiderEntity.class);
        // Only a non-empty list replaces the adapter data. Otherwise the previous rows stay in the
        // adapter while the empty layout is shown.
        if (!CollectionUtils.isNullOrEmpty(rankings)) {
            mAdapter.setNewData(rankings);
            mStatusLayoutManager.showSuccessLayout();
        } else {
            mStatusLayoutManager.showEmptyLayout();
        }
        // Runs on both branches, so the header never stays in its refreshing state.
        mSpringView.onFinishFreshAndLoadDelay();
    }

}
