/*
 * Shows a brand picker: a pull-to-refresh list of car brands with section titles drawn by a
 * SuspensionDecoration and an IndexBar for jumping by letter, topped by a five-column grid of hot
 * brands. queryInitData sends two presenter posts, and onSuccess routes each response by its path.
 * One response fills the hot grid; the other rebuilds the body list from letter-keyed arrays, then
 * refreshes the wrapper adapter, the index bar and the decoration from mSourceList, which holds
 * the header entries followed by the body entries. Tapping a brand in the grid or the list posts a
 * CarEvent on the default EventBus with the caller's type and the brand name, then finishes.
 * initView must run before any response arrives, because it creates the header list, the wrapper
 * adapter and the decoration that onSuccess uses.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.choose.CarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;
import com.obbero.youdaocar.entity.eventbus.CarEvent;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarAdapter;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader1;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader2;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick one brand and reports it to the screen that opened this one, then closes; the
 * layout comes from the ContentView annotation.
 */
@ContentView(R.layout.welfare_car_trademark_activity)
public class CarTrademarkActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.choose_car_rv)
    RecyclerView mChooseCarRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;//字母导航
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;//显示字母区块
    /**
     * Shared with the IndexBar so a letter touch scrolls this same list.
     */
    private LinearLayoutManager mManager;
    private ChooseCarAdapter mChooseCarAdapter;
    /**
     * Built in the constructor so a hot-brand response can fill it even before the header row is
     * first bound.
     */
    private ChooseCarHeader1 mChooseCarHeader1;
    /**
     * Kept so each brand-list reload can hand the rebuilt mSourceList to the decoration.
     */
    private SuspensionDecoration mDecoration;
    private List<BaseIndexPinyinBean> mSourceList;  //总集合（头布局，body布局）
    /**
     * Created in the constructor and handed to ChooseCarAdapter; onSuccess clears and refills this
     * same list rather than replacing it.
     */
    private List<ChooseCarEntity> mBodyList;        //body布局集合
    private List<ChooseCarHeaderEntity> mHeaderList;//头布局集合
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private RecyclerView mHotRv;        //热门数据
    /**
     * Starts as the empty list placed in the header entity; onSuccess later assigns the parsed
     * list and passes it to the grid adapter.
     */
    private List<CarEntity> mHotBrandList;
    /**
     * Keys looked up in the brand-list response, read from the R.array.a_z string array; their
     * order sets the order in which entries are collected before sorting.
     */
    private List<String> mAZList;

    /**
     * The caller's "type" extra, carried by every CarEvent posted from this screen.
     */
    private int type;

    public CarTrademarkActivity() {
        mBodyList = new ArrayList<>();
        mChooseCarHeader1 = new ChooseCarHeader1();
        mAZList = Arrays.asList(ResourcesUtils.getStringArray(R.array.a_z));
    }

    @Override
    protected void initPresenter() {
        // Links presenter, model and this view, so each post made in queryInitData answers through
        // onSuccess or onError along with its path.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "选择品牌");
        // Defaults to 0 when the extra is absent; ScreenActivity passes 2.
        type = getIntent().getIntExtra("type", 0);
        mSpringView.setHeader(new DefaultHeader(this));
        // With no footer and an empty onLoadMore, the list loads whole, and pulling down only
        // repeats queryInitData.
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

        mSourceList = new ArrayList<>();
        mHeaderList = new ArrayList<>();

        //第一步：子列表
        mChooseCarRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mChooseCarAdapter = new ChooseCarAdapter(this, mBodyList);
        // The header wrapper set further down replaces this adapter on the RecyclerView and serves
        // the body rows through it.
        mChooseCarRv.setAdapter(mChooseCarAdapter);

        mHotBrandList = new ArrayList<>();
        // The single header entry; its title and tag string go into mSourceList so the decoration
        // and index bar have an entry for the header row.
        mHeaderList.add(new ChooseCarHeaderEntity(mHotBrandList, "    热门品牌", "热"));
        mSourceList.addAll(mHeaderList);
        // The wrapper puts header rows before the body adapter's rows and calls onBindHeaderHolder
        // with the layout id and object registered for each header.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mChooseCarAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.choose_car_header1: {
                        ChooseCarHeaderEntity entity = (ChooseCarHeaderEntity) o;
                        mHotRv = holder.getView(R.id.recycler_view);
                        // Hot brands show five per row; each bind re-attaches the shared
                        // mChooseCarHeader1 and sets its click listener again.
                        mHotRv.setLayoutManager(new GridLayoutManager(CarTrademarkActivity.this, 5));
                        mHotRv.setAdapter(mChooseCarHeader1);
                        mChooseCarHeader1.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarEntity>() {
                            @Override
                            public void onItemClick(CarEntity data) {
                                // Same outcome as a body-row tap: the brand name goes out tagged
                                // with the caller's type, and the screen closes.
                                EventBus.getDefault().post(new CarEvent(type, data.getBrandName()));
                                finish();
                            }
                        });
                        break;
                    }
                    case R.layout.choose_car_header2: {
                        ChooseCarHeaderEntity entity = (ChooseCarHeaderEntity) o;
                        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                        recyclerView.setLayoutManager(new GridLayoutManager(CarTrademarkActivity.this, 3));
                        ChooseCarHeader2 ch2 = new ChooseCarHeader2();
                        recyclerView.setAdapter(ch2);
                        break;
                    }
                }
            }
        };
        // Body rows report a choice the same way the hot-brand grid does.
        mChooseCarAdapter.setOnFastItemClickListener(new ChooseCarAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(ChooseCarEntity data) {
                EventBus.getDefault().post(new CarEvent(type, data.getBrandName()));
                finish();
            }
        });
        // Header 0 gets the hot-brand layout and entity. The decoration and index bar are later
        // given the adapter's header count minus mHeaderList.size(), because those header entries
        // already sit at the front of mSourceList; with one header view and one entry, the offset
        // is the count minus 1.
        mHeaderAdapter.setHeaderView(0, R.layout.choose_car_header1, mHeaderList.get(0));

        //第三步：添加顶部出 View
        mChooseCarRv.setAdapter(mHeaderAdapter);

        //第四步：添加子 item的 Decoration，用于悬浮item的布局
        mChooseCarRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceList)
                .setmTitleHeight((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        35,
                        getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.WHITE)   //设置背景颜色
                .setTitleFontSize((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        16,
                        getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size()));

        //第五步，设置索引条 IndexBar
        mIndexBar.setmPressedShowTextView(mSideBarHintTv)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());

        // First load; pull-to-refresh calls queryInitData again.
        queryInitData();
    }

    /**
     * Two independent posts whose responses may arrive in either order; the path strings here must
     * match the cases in onSuccess.
     */
    protected void queryInitData() {
        mPresenter.post(HttpUtils.params(), "carHotBrand/getCarHotBrandList");
        mPresenter.post(HttpUtils.params(), "carBrand/getCarBrandList");
    }

    @Override
    public void onSuccess(JSONObject result, String interfaceUrl) {
        // Responses are told apart only by path; any other path is ignored.
        switch (interfaceUrl) {
            case "carHotBrand/getCarHotBrandList":
                // Parsed with CJSON into CarEntity objects; the grid adapter gets the new list,
                // and both adapters redraw.
                mHotBrandList = CJSON.getResultsArray(result, CarEntity.class);
                mChooseCarHeader1.setDataFirst(mHotBrandList);
                mChooseCarHeader1.notifyDataSetChanged();
                mHeaderAdapter.notifyDataSetChanged();
                break;
            case "carBrand/getCarBrandList":
                // Cleared first so a refresh replaces the list rather than appending to it.
                mBodyList.clear();
                // Reads the array under each key of the response's "result" object. A missing key
                // yields null and is skipped. An exception for one key is printed and the loop
                // goes on, so the other keys still load; if "result" itself is absent, every key
                // throws and the list stays empty.
                for (int i = 0; i < mAZList.size(); i++) {
                    try {
                        if (result.getJSONObject("result").getJSONArray(mAZList.get(i)) != null) {
                            List<ChooseCarEntity> list = result.getJSONObject("result").getJSONArray(mAZList.get(i)).toJavaList(ChooseCarEntity.class);
                            mBodyList.addAll(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //将获取到的集合进行排序（每个字母的内容）
                mIndexBar.getDataHelper().sortSourceDatas(mBodyList);
                // Gives the adapter the sorted list, then the wrapper redraws the header and body
                // rows.
                mChooseCarAdapter.setDatas(mBodyList);
                mHeaderAdapter.notifyDataSetChanged();
                // Rebuilt with header entries first and body entries after, in row order, for the
                // index bar and the decoration.
                mSourceList.clear();
                mSourceList.addAll(mHeaderList);
                mSourceList.addAll(mBodyList);
                mIndexBar.setmSourceDatas(mSourceList)
                        .invalidate();
                mDecoration.setmDatas(mSourceList);
                // Only this case and the failure handlers end the refresh indicator; the hot-brand
                // case does not call it.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }

    }

    @Override
    public void onError(String errorMsg, String interfaceUrl) {
        // Ends the refresh indicator for either request so a failed pull stops, then shows the
        // message.
        mSpringView.onFinishFreshAndLoadDelay();
        showToast(errorMsg);
    }

    @Override
    public void showNetworkError() {
        // Keeps the base handling and also ends the refresh indicator.
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
    }
}
