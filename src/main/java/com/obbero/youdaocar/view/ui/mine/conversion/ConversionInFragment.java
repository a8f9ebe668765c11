/*
 * Shows a list of ConversionEntity rows through BasePagedRecycleFragment, using ConversionAdapter
 * and the shared spring RecyclerView layout. On lazy init it fills the list with eight blank
 * entities through setData. queryInitData is empty and so is onSuccess, so no server data reaches
 * this list. The presenter is still linked to this view in initPresenter.
 */
package com.obbero.youdaocar.view.ui.mine.conversion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.ConversionEntity;
import com.obbero.youdaocar.view.adapter.mine.ConversionAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BasePagedRecycleFragment;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fast_layout_spring_recycler_view)
public class ConversionInFragment extends BasePagedRecycleFragment<FastPresenter, FastModel, ConversionEntity>
        implements FastContract.IView {

    /**
     * The arguments Bundle is empty, so the fragment reads no arguments.
     */
    public static ConversionInFragment newInstance() {
        Bundle args = new Bundle();
        ConversionInFragment fragment = new ConversionInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The base lazy init runs first, so the list and adapter are ready before setData is
        // called.
        super.onLazyInitView(savedInstanceState);
        // Eight default-constructed entities, so each row shows only the values ConversionEntity
        // starts with.
        List<ConversionEntity> list = new ArrayList<>();
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        list.add(new ConversionEntity());
        setData(list);
    }

    @Override
    public void initUI(View v, @Nullable Bundle state) {
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new ConversionAdapter();
    }

    /**
     * Returns the RecyclerView itself as the view the base class binds to.
     */
    @Override
    protected View getBindView() {
        return mRecyclerView;
    }

    /**
     * Left empty, so paging or refresh requests from the base class load nothing new.
     */
    @Override
    protected void queryInitData() {
    }

    /**
     * Never updates the list; replies are ignored.
     */
    @Override
    public void onSuccess(JSONObject json, String tag) {

    }
}
