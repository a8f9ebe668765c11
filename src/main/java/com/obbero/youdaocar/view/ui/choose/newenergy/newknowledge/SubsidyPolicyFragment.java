/*
 * Shows a vertical list of subsidy-policy rows inside a SpringView. The work is split across two
 * callbacks: initUI only sets the container's pull mode, and onLazyInitView attaches a
 * LinearLayoutManager and a SubsidyPolicyAdapter. It then fills the adapter with four
 * SubsidyPolicyEntity objects built with the no-argument constructor. The presenter is linked in
 * initPresenter, but its success and error callbacks have empty bodies, so the list content never
 * changes afterwards.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.newenergy.newknowledge.SubsidyPolicyEntity;
import com.obbero.youdaocar.view.adapter.choose.newenergy.newknowledge.SubsidyPolicyAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.choose_new_subsidy_policy_fragment)
public class SubsidyPolicyFragment extends BaseMvpFragment<FastPresenter, FastModel>
    implements FastContract.IView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    public static SubsidyPolicyFragment newInstance() {
        Bundle args = new Bundle();
        SubsidyPolicyFragment fragment = new SubsidyPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    /**
     * Neither field is set before onLazyInitView, so both hold null until that callback has run
     * once.
     */
    private SubsidyPolicyAdapter mAdapter;
    private List<SubsidyPolicyEntity> mList;
    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // The pull mode is fixed here, right after view binding, while the list itself is filled
        // later.
        mSpringView.setGive(SpringView.Give.NONE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A RecyclerView with no layout manager lays out nothing, so the vertical
        // LinearLayoutManager goes in before the adapter gets data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SubsidyPolicyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        mList.add(new SubsidyPolicyEntity());
        mList.add(new SubsidyPolicyEntity());
        mList.add(new SubsidyPolicyEntity());
        mList.add(new SubsidyPolicyEntity());
        mAdapter.setDataFirst(mList);
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String errorMessage, String tag) {

    }
}
