/*
 * Lists car series using BaseRecycleActivity's mRecyclerView and mAdapter. initAdapter supplies a
 * ChooseCarsAdapter, and initView fills it through setData with four ChooseCarsEntity rows built
 * by the default constructor. Tapping any row opens ChooseModelsActivity, and the title bar's "关闭"
 * text closes the screen through back().
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseCarsEntity;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast.ChooseCarsAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:ChooseCarsActivity
 * PackageName:com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast
 * Description: 选择车系
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class ChooseCarsActivity extends BaseRecycleActivity<FastPresenter, FastModel, ChooseCarsEntity> implements FastContract.IView {
    /**
     * 标题栏
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * The rows handed to setData, built only in initView.
     */
    private List<ChooseCarsEntity> mEntityList;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "选择车系");
        mTitleBar.setRightTextColor(ResourcesUtils.getColor(R.color.sys2))
                .setRightText("关闭")
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                });
        // Rows use the default constructor; nothing from the brand screen feeds them.
        mEntityList = new ArrayList<>();
        mEntityList.add(new ChooseCarsEntity());
        mEntityList.add(new ChooseCarsEntity());
        mEntityList.add(new ChooseCarsEntity());
        mEntityList.add(new ChooseCarsEntity());
        setData(mEntityList);
        // The listener goes on mAdapter, the adapter kept by the base class. The tapped entity is
        // not passed to ChooseModelsActivity.
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<ChooseCarsEntity>() {
            @Override
            public void onItemClick(ChooseCarsEntity entity) {
                startNewActivity(ChooseModelsActivity.class);
            }
        });
    }

    /**
     * Left empty, so the rows set in initView are the only data.
     */
    @Override
    protected void queryInitData() {

    }

    @Override
    protected FastBaseAdapter initAdapter() {
        // Returns a new ChooseCarsAdapter on every call.
        return new ChooseCarsAdapter();
    }

    @Override
    protected View bindReplaceView() {
        // Gives the base class its own list view as the replace view.
        return mRecyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTitleBar after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {

    }
}
