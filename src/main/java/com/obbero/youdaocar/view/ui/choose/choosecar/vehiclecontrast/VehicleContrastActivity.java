/*
 * Runs the vehicle comparison list in two modes held by isAdd. In normal mode the bottom button
 * reads "开始对比" and opens VehicleContrastDetailActivity; in edit mode it reads "删除" and only shows
 * a toast. The title bar's "编辑"/"完成" text switches between the modes. initView fills the adapter
 * with four default ChooseModelsEntity rows, then shows either the empty content panel or the list
 * with its count. add_or_clear opens ChooseBrandActivity, which leads on to series and model.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseModelsEntity;
import com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast.VehicleContrastAdapter;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:VehicleContrastActivity
 * PackageName:com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast
 * Description: 车辆对比
 */
@ContentView(R.layout.choose_vehicle_contrast_activity)
public class VehicleContrastActivity extends BaseActivity {
    /**
     * 标题栏
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * 内容
     */
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    /**
     * 添加车辆
     */
    @BindView(R.id.add_or_clear)
    TextView mAddOrClear;
    /**
     * 对比车辆数量
     */
    @BindView(R.id.contrast_or_delete_sum_tv)
    TextView mContrastOrDeleteSumTv;
    /**
     * 删除或开始对比
     */
    @BindView(R.id.contrast_or_delete_tv)
    TextView mContrastOrDeleteTv;
    /**
     * recyclerview
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * adapter
     */
    private VehicleContrastAdapter mContrastAdapter;
    /**
     * 集合
     */
    private List<ChooseModelsEntity> mChooseModelsList;
    /**
     * 是否编辑或添加
     */
    private boolean isAdd = true;

    /**
     * The count text is built by string concatenation, which is the case this lint suppression
     * covers.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "车辆对比");
        mTitleBar.setRightText("编辑").setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isAdd true, a tap enters edit mode: the title reads "完成" and the button
                // reads "删除". A second tap restores "编辑" and "开始对比".
                if (isAdd) {
                    mTitleBar.setRightText("完成");
                    isAdd = false;
                    mContrastOrDeleteTv.setText("删除");
                } else {
                    mTitleBar.setRightText("编辑");
                    isAdd = true;
                    mContrastOrDeleteTv.setText("开始对比");
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContrastAdapter = new VehicleContrastAdapter();
        mRecyclerView.setAdapter(mContrastAdapter);
        mChooseModelsList = new ArrayList<>();
        mChooseModelsList.add(new ChooseModelsEntity());
        mChooseModelsList.add(new ChooseModelsEntity());
        mChooseModelsList.add(new ChooseModelsEntity());
        mChooseModelsList.add(new ChooseModelsEntity());
        mContrastAdapter.setDataFirst(mChooseModelsList);
        // The list was just given four items, so the else branch runs: the content panel hides,
        // the list shows, and the count reads "4".
        if (CollectionUtils.isNullOrEmpty(mChooseModelsList)) {
            mContentLl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mContentLl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Appending "" turns the int size into text; 4 becomes "4".
            mContrastOrDeleteSumTv.setText(mChooseModelsList.size() + "");
        }
    }

    /**
     * Both views route here and are told apart by their ID.
     */
    @OnClick({R.id.add_or_clear, R.id.contrast_or_delete_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.add_or_clear:
                startNewActivity(ChooseBrandActivity.class);
                break;
            case R.id.contrast_or_delete_tv:
                // isAdd true means not editing, so the button starts the comparison instead of
                // deleting.
                if (isAdd) {
                    startNewActivity(VehicleContrastDetailActivity.class);
                } else {
                    showToast("开始执行删除");
                }
                break;
        }
    }
}
