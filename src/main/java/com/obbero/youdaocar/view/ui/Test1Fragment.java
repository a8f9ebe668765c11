/*
 * A paged list fragment that pairs FindAdapter with FindNewEntity rows but loads no data:
 * queryInitData and both network callbacks are empty. When onLazyInitView runs, the fragment
 * replaces the empty-state text with "测试" and shows the empty layout. newInstance is the factory
 * and passes an empty arguments bundle.
 */
package com.obbero.youdaocar.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BasePagedRecycleFragment;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

@ContentView(R.layout.test1_fragment)
public class Test1Fragment extends BasePagedRecycleFragment<FastPresenter, FastModel,FindNewEntity> implements FastContract.IView {

    @Override
    protected FastBaseAdapter initAdapter() {
        return new FindAdapter();
    }

    @Override
    protected View getBindView() {
        // Returns the inherited mSpringView to the base class as this fragment's bound view.
        return mSpringView;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel,this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The text is set before showEmptyLayout so the empty layout appears with it.
        mStatusLayoutManager.setDefaultEmptyText("测试");
        mStatusLayoutManager.showEmptyLayout();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void queryInitData() {

    }

    public static Test1Fragment newInstance() {

        Bundle args = new Bundle();

        Test1Fragment fragment = new Test1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String mode) {

    }

    @Override
    public void onError(String msg, String mode) {

    }
}
