/*
 * Shows a brand list read by FileUtils.getCar in a RecyclerView, with floating letter section
 * titles and a side letter index. Tapping a brand shows its name in a toast and opens
 * ChooseCarsActivity. initView sets up the layout manager, the brand adapter, a header/footer
 * wrapper around it, the SuspensionDecoration and the IndexBar, and then calls initDatas to fill
 * them. The decoration and the index bar share mSourceList and mManager. For that reason initDatas
 * must run after both exist, and it must sort mBodyList before copying it into mSourceList.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;
import com.obbero.youdaocar.utils.FileUtils;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:ChooseBrandActivity
 * PackageName:com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast
 * Description: 选择品牌
 */
@ContentView(R.layout.choose_brand_activity)
public class ChooseBrandActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * 标题栏
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * recyclerview
     */
    @BindView(R.id.address_rv)
    RecyclerView mChooseCarRv;
    /**
     * 侧边索引条
     */
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    /**
     * 侧边栏显示字母
     */
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;
    /**
     * adapter
     */
    private ChooseCarAdapter mChooseCarAdapter;
    /**
     * Holds the same entries as mBodyList, typed as BaseIndexPinyinBean. This one list object is
     * given to both the decoration and the index bar, so filling it in place updates both.
     */
    private List<BaseIndexPinyinBean> mSourceList;
    /**
     * Assigned only in initDatas and stays null until then.
     */
    private List<ChooseCarEntity> mBodyList;
    /**
     * Only created empty and read for its size, which is subtracted from the wrapper's header
     * count.
     */
    private List<ChooseCarHeaderEntity> mHeaderList;
    private SuspensionDecoration mDecoration;
    /**
     * Wraps mChooseCarAdapter and becomes the adapter the RecyclerView finally shows.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Shared with the index bar so that pressing a letter can move this list.
     */
    private LinearLayoutManager mManager;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mTitleBar.setTitleMainText("选择品牌")
                .setRightText("关闭")
                .setRightTextColor(ResourcesUtils.getColor(R.color.sys2))
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                });
        mSourceList = new ArrayList<>();
        mHeaderList = new ArrayList<>();
        mManager = new LinearLayoutManager(this);
        mChooseCarRv.setLayoutManager(mManager);
        // mBodyList is still unassigned here; the brand rows arrive later through setDatas in
        // initDatas.
        mChooseCarAdapter = new ChooseCarAdapter(this, mBodyList);
        mChooseCarRv.setAdapter(mChooseCarAdapter);
        // No header views are added to the wrapper in this activity, so this binder has nothing to
        // fill.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mChooseCarAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }

        };
        // The click hands over the tapped ChooseCarEntity. Only its brand name is used, for the
        // toast, and the next screen opens without receiving the brand.
        mChooseCarAdapter.setOnFastItemClickListener(new ChooseCarAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(ChooseCarEntity entity) {
                showToast(entity.getBrandName());
                startNewActivity(ChooseCarsActivity.class);
            }
        });
        // Replaces mChooseCarAdapter as the RecyclerView's adapter, so the wrapper is what the
        // list actually displays.
        mChooseCarRv.setAdapter(mHeaderAdapter);
        // The 35dp title height and 16sp font size are converted to pixels with the display
        // metrics; at density 2, 35dp becomes 70px. The header offset is the wrapper's header
        // count minus mHeaderList's size, and with mHeaderList empty that is just the wrapper's
        // count. The decoration receives mSourceList while it is still empty.
        mChooseCarRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.WHITE)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size()));
        // Uses the same header offset as the decoration, so index letters and section titles map
        // to the same adapter positions.
        mIndexBar.setmPressedShowTextView(mSideBarHintTv)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());
        // Must come after mDecoration and mIndexBar are built, because initDatas calls into both.
        initDatas();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
    }


    /**
     * 初始化数据源
     */
    private void initDatas() {
        // Reads the brand entries through the activity context.
        mBodyList = FileUtils.getCar(mContext);
        // Sorting comes first so that the rows, the decoration's section titles and the index
        // letters all follow one order.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyList);
        mChooseCarAdapter.setDatas(mBodyList);
        // Notifies the wrapper, because it is the adapter attached to the RecyclerView.
        mHeaderAdapter.notifyDataSetChanged();
        // Appends into the list object the decoration and index bar already hold, instead of
        // replacing it. Each call therefore adds another copy; initView calls this once.
        mSourceList.addAll(mBodyList);
        // The index bar rebuilds its letters from the sorted entries and redraws.
        mIndexBar.setmSourceDatas(mSourceList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceList);
    }

    /**
     * Presenter callbacks are left empty; nothing in this activity sends a request.
     */
    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String msg, String url) {

    }

}
