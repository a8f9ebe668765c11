/*
 * Shows a brand list with letter-indexed floating section titles behind five fixed header rows,
 * and sends taps to other screens. initUI builds the header entries and the header-wrapping
 * adapter, then the floating-title decoration and the side index bar, and only then calls
 * initDatas, which needs both. initDatas loads the body list from the cars.json asset through
 * getCar, sorts it and appends it to mSourceList. mSourceList holds the header entries first and
 * the body rows after them, in the same order as the wrapped adapter's rows, so the decoration and
 * index bar can map list positions to their index titles.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.choose.CarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;
import com.obbero.youdaocar.entity.choose.RecommentCarEntity;
import com.obbero.youdaocar.entity.choose.car.ConditionEntity;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarAdapter;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader1;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader2;
import com.obbero.youdaocar.view.adapter.choose.choosecar.ConditionAdapter;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.VehicleContrastActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningActivity;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.choose_new_energy_fragment)
public class NewEnergyFragment extends BaseFragment {
    @BindView(R.id.choose_car_rv)
    RecyclerView mChooseCarRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;

    /**
     * Body rows; still null when the body adapter is built in initUI, and filled only by
     * initDatas.
     */
    private List<ChooseCarEntity> mBodyList;
    /**
     * Five header entries, in the same order as the header slots 0 to 4 set in initUI.
     */
    private List<ChooseCarHeaderEntity> mHeaderList;

    private ChooseCarAdapter mChooseCarAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Headers followed by the sorted body rows; the decoration and the index bar both read this
     * one list.
     */
    private List<BaseIndexPinyinBean> mSourceList;//原数据集合
    private LinearLayoutManager mManager;

    /**
     * Creates the fragment with an empty argument bundle, since it needs no inputs.
     */
    public static NewEnergyFragment newInstance() {
        Bundle args = new Bundle();
        NewEnergyFragment fragment = new NewEnergyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mSourceList = new ArrayList<>();
        mHeaderList = new ArrayList<>();

        // The layout manager is kept in mManager so the index bar can later scroll this same list.
        mChooseCarRv.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));
        // mBodyList is still null here; initDatas hands the loaded rows to this adapter later
        // through setDatas.
        mChooseCarAdapter = new ChooseCarAdapter(getContext(), mBodyList);
        mChooseCarRv.setAdapter(mChooseCarAdapter);
        // 初始化Header/Footer
        //header1 占位
        ChooseCarHeaderEntity headerEntity1 = new ChooseCarHeaderEntity(null, "", "");
        mHeaderList.add(headerEntity1);
        //header2:热门
        List<CarEntity> hotList = new ArrayList<>();
        ChooseCarHeaderEntity headerEntity2 = new ChooseCarHeaderEntity(hotList, "热门品牌", "热");
        mHeaderList.add(headerEntity2);
        //header3 占位
        ChooseCarHeaderEntity headerEntity3 = new ChooseCarHeaderEntity(null, "", "");
        mHeaderList.add(headerEntity3);
        //header4:推荐
        List<CarEntity> recommendList = new ArrayList<>();
        ChooseCarHeaderEntity headerEntity4 = new ChooseCarHeaderEntity(recommendList, "推荐", "荐");
        mHeaderList.add(headerEntity4);
        //header5 占位
        ChooseCarHeaderEntity headerEntity5 = new ChooseCarHeaderEntity(null, "", "");
        mHeaderList.add(headerEntity5);
        // Header entries go in first, so the body rows appended in initDatas start right after the
        // last header.
        mSourceList.addAll(mHeaderList);
        //设置Header
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mChooseCarAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int pos, int layoutId, Object o) {
                switch (layoutId) {
                    //菜单
                    case R.layout.layout_menu_item:
                        holder.getView(R.id.home_rank_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(NewKnowledgeActivity.class);
                            }
                        });
                        holder.getView(R.id.home_gift_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(WelfareCashbackActivity.class);
                            }
                        });
                        holder.getView(R.id.home_car_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(NewCarMarketActivity.class);
                            }
                        });
                        holder.getView(R.id.home_choose_car_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(VehicleContrastActivity.class);
                            }
                        });
                        break;
                    //热门品牌
                    case R.layout.choose_car_header1:
                        ChooseCarHeaderEntity hotHeader = (ChooseCarHeaderEntity) o;
                        RecyclerView hotRv = holder.getView(R.id.recycler_view);
                        // Five-column grid for the car list carried by the bound entity.
                        hotRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                        ChooseCarHeader1 hotAdapter = new ChooseCarHeader1();
                        hotRv.setAdapter(hotAdapter);
                        hotAdapter.setDataFirst(hotHeader.getCarList());
                        hotAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarEntity>() {
                            @Override
                            public void onItemClick(CarEntity item) {
                                startNewActivity(VehicleScreeningActivity.class);
                            }
                        });
                        RecyclerView conditionRv = holder.getView(R.id.recycler_view_price);
                        // Four-column grid of eight fixed condition chips with ids 0 to 7; any tap
                        // opens the screening screen whatever chip was picked.
                        conditionRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        ConditionAdapter conditionAdapter = new ConditionAdapter();
                        conditionRv.setAdapter(conditionAdapter);
                        List<ConditionEntity> conditionList = new ArrayList<>();
                        conditionList.add(new ConditionEntity(0, "10-15万"));
                        conditionList.add(new ConditionEntity(1, "15-20万"));
                        conditionList.add(new ConditionEntity(2, "20-30万"));
                        conditionList.add(new ConditionEntity(3, "30-50万"));
                        conditionList.add(new ConditionEntity(4, "轿车"));
                        conditionList.add(new ConditionEntity(5, "SUV"));
                        conditionList.add(new ConditionEntity(6, "德系车"));
                        conditionList.add(new ConditionEntity(7, "条件选车"));
                        conditionAdapter.setDataFirst(conditionList);
                        conditionAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<ConditionEntity>() {
                            @Override
                            public void onItemClick(ConditionEntity item) {
                                startNewActivity(VehicleScreeningActivity.class);
                            }
                        });
                        break;
                    //推荐
                    case R.layout.choose_car_header2:
                        RecyclerView recommendRv = holder.getView(R.id.recycler_view);
                        // Three-column grid; this branch attaches the adapter and its tap handler
                        // only.
                        recommendRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        ChooseCarHeader2 recommendAdapter = new ChooseCarHeader2();
                        recommendRv.setAdapter(recommendAdapter);
                        recommendAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<RecommentCarEntity>() {
                            @Override
                            public void onItemClick(RecommentCarEntity item) {
                                startNewActivity(VehicleScreeningActivity.class);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        mChooseCarAdapter.setOnFastItemClickListener(new ChooseCarAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(ChooseCarEntity item) {
                startNewActivity(VehicleScreeningActivity.class);
            }
        });
        // Slots 0 to 4 pair each header layout with the entity at the same index of mHeaderList;
        // the two spacers reuse one layout.
        mHeaderAdapter.setHeaderView(0, R.layout.layout_menu_item, mHeaderList.get(0));
        mHeaderAdapter.setHeaderView(1, R.layout.choose_car_header1, mHeaderList.get(1));
        mHeaderAdapter.setHeaderView(2, R.layout.choose_car_header_height_15, mHeaderList.get(2));
        mHeaderAdapter.setHeaderView(3, R.layout.choose_car_header2, mHeaderList.get(3));
        mHeaderAdapter.setHeaderView(4, R.layout.choose_car_header_height_15, mHeaderList.get(4));
        // Replaces the body adapter set earlier with the header wrapper.
        mChooseCarRv.setAdapter(mHeaderAdapter);
        // 设置悬浮分组标题
        mDecoration = new SuspensionDecoration(getActivity(), mSourceList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.WHITE)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());
        mChooseCarRv.addItemDecoration(mDecoration);
        // The index bar shows the pressed letter in the hint view and scrolls through mManager,
        // using the same header offset as the decoration.
        mIndexBar.setmPressedShowTextView(mSideBarHintTv)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());
        // Must run after mDecoration and mIndexBar exist, because initDatas passes the data to
        // both.
        initDatas();
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    /**
     * Loads the rows, sorts them in place, hands the sorted list to the body adapter, and only
     * then appends it to mSourceList. The index bar and decoration therefore see the rows in the
     * same order the adapter shows them.
     */
    private void initDatas() {
        mBodyList = getCar(mContext);
        //使用indexBar
        mIndexBar.getDataHelper().sortSourceDatas(mBodyList);//对原数据进行排序并显示
        mChooseCarAdapter.setDatas(mBodyList);
        // The wrapper is notified rather than the inner adapter, because the wrapper's positions,
        // headers included, are what the list draws.
        mHeaderAdapter.notifyDataSetChanged();
        mSourceList.addAll(mBodyList);

        mIndexBar.setmSourceDatas(mSourceList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceList);
    }

    /**
     * Reads the whole cars.json asset and parses it as a JSON array of ChooseCarEntity with
     * fastjson. Any exception, from opening, reading or parsing, is printed and the method returns
     * null. Both streams are closed in finally, and a failure to close is only logged.
     */
    public static List<ChooseCarEntity> getCar(Context context) {
        List<ChooseCarEntity> list = null;
        ByteArrayOutputStream baos = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("cars.json");
            baos = new ByteArrayOutputStream();
            int len;
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1; a 10000-byte file takes three
            // reads of 4096, 4096 and 1808 bytes.
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // Decodes the bytes with the platform's default charset.
            String json = new String(baos.toByteArray());
            list = JSON.parseArray(json, ChooseCarEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != is) {
                    is.close();
                }
                if (null != baos) {
                    baos.close();
                }
            } catch (IOException e) {
                Log.e("TAG", "getStates", e);
            }
        }
        return list;
    }

    @OnClick(R.id.search_view)
    public void onViewClicked() {

    }
}
