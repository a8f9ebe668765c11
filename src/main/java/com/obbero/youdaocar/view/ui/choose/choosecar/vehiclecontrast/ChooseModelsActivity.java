/*
 * Shows car models as two lists: a horizontal strip in mTitleRv and a vertical list with dividers
 * in mContentRv. Each list gets its layout manager, then its adapter, then its data through
 * setDataFirst. The strip receives four ChooseModelsEntity items and the content list fifteen, all
 * built by the default constructor. The two lists have separate adapters and nothing links a tap
 * in one to the other. The title bar's "关闭" text closes the screen through back().
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseModelsEntity;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast.ChooseModelsContentAdapter;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast.ChooseModelsTitleAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.DisplayUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:ChooseModelsActivity
 * PackageName:com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast
 * Description: 选择车型
 */
@ContentView(R.layout.choose_models_activity)
public class ChooseModelsActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * 标题栏
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * title栏
     */
    @BindView(R.id.title_rv)
    RecyclerView mTitleRv;
    /**
     * 内容
     */
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    private ChooseModelsTitleAdapter mTitleAdapter;
    /**
     * Package-private, unlike the adapters, and filled only in initView.
     */
    List<ChooseModelsEntity> mTitleList;
    private ChooseModelsContentAdapter mContentAdapter;
    List<ChooseModelsEntity> mContentList;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "选择车型");
        mTitleBar.setRightText("关闭")
                .setRightTextColor(ResourcesUtils.getColor(R.color.sys2))
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes the title items line up in one row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRv.setLayoutManager(manager);
        mTitleAdapter = new ChooseModelsTitleAdapter();
        mTitleRv.setAdapter(mTitleAdapter);
        mTitleList = new ArrayList<>();
        mTitleList.add(new ChooseModelsEntity());
        mTitleList.add(new ChooseModelsEntity());
        mTitleList.add(new ChooseModelsEntity());
        mTitleList.add(new ChooseModelsEntity());
        // Data is set after the adapter is attached, so the strip shows its four items on first
        // layout.
        mTitleAdapter.setDataFirst(mTitleList);

        mContentRv.setLayoutManager(new LinearLayoutManager(this));
        // Both 15dp values are turned into pixels by DisplayUtils.dp2px before the vertical
        // divider is built.
        mContentRv.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        mContentAdapter = new ChooseModelsContentAdapter();
        mContentRv.setAdapter(mContentAdapter);
        // Fifteen default-constructed entities become the content rows.
        mContentList = new ArrayList<>();
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentList.add(new ChooseModelsEntity());
        mContentAdapter.setDataFirst(mContentList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title bar and both lists after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Both presenter callbacks are empty; this screen makes no request.
     */
    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String msg, String url) {

    }
}
