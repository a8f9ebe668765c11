/*
 * Shows a vertical list of recharge-card rows inside a SpringView. initUI only sets the
 * SpringView's pull mode. onLazyInitView creates the layout manager and the adapter, builds a list
 * of four default-constructed RechargeCardEntity items and hands it to the adapter. The list and
 * adapter fields therefore stay null until that callback has run. The presenter callbacks have
 * empty bodies, so no request result ever changes the list.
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
import com.obbero.youdaocar.entity.choose.newenergy.newknowledge.RechargeCardEntity;
import com.obbero.youdaocar.view.adapter.choose.newenergy.newknowledge.RechargeCardAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.choose_new_recharge_card_fragment)
public class RechargeCardFragment extends BaseMvpFragment<FastPresenter, FastModel>
    implements FastContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    public static RechargeCardFragment newInstance() {
        Bundle args = new Bundle();
        RechargeCardFragment fragment = new RechargeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    /**
     * Both fields are assigned only in onLazyInitView, so any code that reads them before that
     * callback sees null.
     */
    private List<RechargeCardEntity> mList;
    private RechargeCardAdapter mAdapter;
    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Give.NONE is applied as soon as the views are bound, before the lazy list setup that
        // follows in onLazyInitView.
        mSpringView.setGive(SpringView.Give.NONE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without a layout manager a RecyclerView lays out no children, so one is set before any
        // rows are supplied.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RechargeCardAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // Four rows appear, one per entity, and each entity comes from the no-argument
        // constructor.
        mList.add(new RechargeCardEntity());
        mList.add(new RechargeCardEntity());
        mList.add(new RechargeCardEntity());
        mList.add(new RechargeCardEntity());
        mAdapter.setDataFirst(mList);
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String errorMessage, String tag) {

    }
}
