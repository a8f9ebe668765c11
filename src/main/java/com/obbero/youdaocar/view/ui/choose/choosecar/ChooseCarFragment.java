/*
 * Builds the car-choosing screen as one list: five fixed header rows (a shortcut menu, hot brands
 * with price and type shortcuts, a spacer, recommended series, another spacer) followed by brands
 * grouped by letter, with floating letter titles and a side index bar. initUI sets up the header
 * wrapper adapter, the decoration and the index bar. onLazyInitView requests the index data, and
 * onSuccess fills the hot, recommended and brand lists. The header binding code and the response
 * handler share the hot and recommended lists and their RecyclerViews, so whichever runs second
 * pushes the data into the nested adapter.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.choose.CarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;
import com.obbero.youdaocar.entity.choose.RecommentCarEntity;
import com.obbero.youdaocar.entity.choose.car.ConditionEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarAdapter;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader1;
import com.obbero.youdaocar.view.adapter.choose.car.ChooseCarHeader2;
import com.obbero.youdaocar.view.adapter.choose.choosecar.ConditionAdapter;
import com.obbero.youdaocar.view.ui.SearchActivity;
import com.obbero.youdaocar.view.ui.choose.KnowledgeActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.CarSeriesActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.welfare.consider.ConsiderActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(R.layout.choose_car_fragment)
public class ChooseCarFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.choose_car_rv)
    RecyclerView mChooseCarRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;
    /**
     * Holds the header entities followed by the sorted brand entries. The index bar and the
     * suspension decoration both read this list, so their positions line up with the adapter's
     * rows.
     */
    private List<BaseIndexPinyinBean> mSourceList;
    /**
     * Holds the five header entities in the same order as the header views registered in initUI.
     * The entries with empty strings are the menu and spacer rows.
     */
    private List<ChooseCarHeaderEntity> mHeaderList;
    /**
     * Created at declaration because initUI hands this same list object to ChooseCarAdapter and
     * onSuccess refills it in place.
     */
    private List<ChooseCarEntity> mBodyList = new ArrayList<>();
    private ChooseCarAdapter mChooseCarAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private LinearLayoutManager mManager;

    private SuspensionDecoration mDecoration;
    private ChooseCarHeader1 mHotAdapter = new ChooseCarHeader1();
    private ChooseCarHeader2 mRecommendAdapter = new ChooseCarHeader2();
    /**
     * Each is set only when its header row is bound and stays null until then; onSuccess checks
     * for null before pushing new data.
     */
    private RecyclerView mHotRv, mRecommendRv;
    private List<CarEntity> mHotBrandList;
    private List<RecommentCarEntity> mRecommendCarList;
    /**
     * Supplies the keys read from the carBrandList object in the response, in the order of the a_z
     * string array.
     */
    private List<String> mAZList = Arrays.asList(ResourcesUtils.getStringArray(R.array.a_z));

    public static ChooseCarFragment newInstance() {
        Bundle args = new Bundle();
        ChooseCarFragment fragment = new ChooseCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mSourceList = new ArrayList<>();
        mHeaderList = new ArrayList<>();
        mManager = new LinearLayoutManager(getActivity());
        mChooseCarRv.setLayoutManager(mManager);
        mChooseCarAdapter = new ChooseCarAdapter(getContext(), mBodyList);

        mChooseCarRv.setAdapter(mChooseCarAdapter);
        // The order here must match the setHeaderView indices below: 0 menu, 1 hot brands, 2
        // spacer, 3 recommended, 4 spacer.
        mHeaderList.add(new ChooseCarHeaderEntity(null, "", ""));
        mHotBrandList = new ArrayList<>();
        // Until onSuccess assigns a new list to mHotBrandList, this entity shares the same list
        // object.
        mHeaderList.add(new ChooseCarHeaderEntity(mHotBrandList, "热门品牌", "热"));
        mHeaderList.add(new ChooseCarHeaderEntity(null, "", ""));
        mRecommendCarList = new ArrayList<>();
        mHeaderList.add(new ChooseCarHeaderEntity(null, "推荐", "荐"));
        mHeaderList.add(new ChooseCarHeaderEntity(null, "", ""));
        // Headers go in first so that the first five source-list positions correspond to the five
        // header rows.
        mSourceList.addAll(mHeaderList);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mChooseCarAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.layout_menu_item: {
                        // Each of the four menu cells opens its own activity with no extras.
                        holder.getView(R.id.home_rank_ll).setOnClickListener(v ->
                                startNewActivity(ConsiderActivity.class));

                        holder.getView(R.id.home_gift_ll).setOnClickListener(v ->
                                startNewActivity(WelfareCashbackActivity.class));

                        holder.getView(R.id.home_car_ll).setOnClickListener(v ->
                                startNewActivity(NewCarMarketActivity.class));

                        holder.getView(R.id.home_choose_car_ll).setOnClickListener(v ->
                                startNewActivity(KnowledgeActivity.class));
                    }
                    break;
                    case R.layout.choose_car_header1: {
                        // The nested list is captured each time this header binds so that
                        // onSuccess can update it later. If the data arrived first, it is applied
                        // here instead.
                        mHotRv = holder.getView(R.id.recycler_view);
                        mHotRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                        mHotRv.setAdapter(mHotAdapter);
                        if (!CollectionUtils.isNullOrEmpty(mHotBrandList)) {
                            mHotAdapter.setDataFirst(mHotBrandList);
                            mHotAdapter.notifyDataSetChanged();
                        }
                        // Tapping a hot brand opens the series list for that brand, passing its id
                        // and name.
                        mHotAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarEntity>() {
                            @Override
                            public void onItemClick(CarEntity carEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putString("brandId", carEntity.getBrandId());
                                bundle.putString("name", carEntity.getBrandName());
                                startNewActivity(CarSeriesActivity.class, bundle);
                            }
                        });


                        //附加条件
                        RecyclerView conditionRv = holder.getView(R.id.recycler_view_price);
                        // Eight fixed shortcut entries with ids 0 to 7 go into a four-column grid,
                        // so they fill two rows.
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
                            public void onItemClick(ConditionEntity conditionEntity) {

                            }
                        });
                    }
                    break;
                    case R.layout.choose_car_header2: {
                        // Follows the same pattern as the hot header, with three columns.
                        mRecommendRv = holder.getView(R.id.recycler_view);
                        mRecommendRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        mRecommendRv.setAdapter(mRecommendAdapter);
                        if (!CollectionUtils.isNullOrEmpty(mRecommendCarList)) {
                            mRecommendAdapter.setDataFirst(mRecommendCarList);
                            mRecommendAdapter.notifyDataSetChanged();
                        }
                        // Tapping a recommended series goes straight to the series detail screen
                        // with its id, name and picture.
                        mRecommendAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<RecommentCarEntity>() {
                            @Override
                            public void onItemClick(RecommentCarEntity carEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putString("carSeriesId", carEntity.getSeriesId());
                                bundle.putString("series", carEntity.getSeriesName());
                                bundle.putString("seriesPic", carEntity.getSeriesPic());
                                startNewActivity(VehicleScreeningDetailActivity.class, bundle);
                            }
                        });
                    }
                    break;

                    default:
                        break;
                }
            }
        };
        // Brand rows in the lettered list open the same series screen as hot brands, using the
        // entity's id as brandId.
        mChooseCarAdapter.setOnFastItemClickListener(new ChooseCarAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(ChooseCarEntity chooseCarEntity) {
                Bundle bundle = new Bundle();
                bundle.putString("brandId", chooseCarEntity.getId());
                bundle.putString("name", chooseCarEntity.getBrandName());
                startNewActivity(CarSeriesActivity.class, bundle);
            }
        });
        //添加header
        mHeaderAdapter.setHeaderView(0, R.layout.layout_menu_item, mHeaderList.get(0));
        mHeaderAdapter.setHeaderView(1, R.layout.choose_car_header1, mHeaderList.get(1));
        mHeaderAdapter.setHeaderView(2, R.layout.choose_car_header_height_15, mHeaderList.get(2));
        mHeaderAdapter.setHeaderView(3, R.layout.choose_car_header2, mHeaderList.get(3));
        mHeaderAdapter.setHeaderView(4, R.layout.choose_car_header_height_15, mHeaderList.get(4));
        // Replaces the plain adapter set earlier, so the list shows the header rows followed by
        // the brand rows.
        mChooseCarRv.setAdapter(mHeaderAdapter);
        // Title strips are 35dp tall with 16sp black text on white; at a density of 3, for
        // example, the height is 35 × 3 = 105 pixels. The offset passed is the adapter's header
        // count minus the five header entities, because those entities already sit at the front of
        // mSourceList.
        mChooseCarRv.addItemDecoration(mDecoration = new SuspensionDecoration(getActivity(), mSourceList).setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.WHITE)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size()));
        // The index bar is given mManager and the same header offset as the decoration, so both
        // agree on which adapter row a source entry occupies.
        mIndexBar.setmPressedShowTextView(mSideBarHintTv)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());//将屏幕中间的字母展示view和indexbar关联

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the whole index in one call. The api string is also the key that onSuccess
        // switches on.
        mPresenter.post(HttpUtils.params(), "ChooseACar/chooseCarIndexList");
    }


    @OnClick(R.id.search_rl)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 1);
        startNewActivity(SearchActivity.class, bundle);
    }

    @Override
    public void onSuccess(JSONObject result, String api) {
        // Results are dispatched by api path, and any other path is ignored.
        switch (api) {
            case "carHotBrand/getCarHotBrandList":
                // Replaces the list, then pushes it to the hot adapter only if its header has been
                // bound; otherwise the header's bind code picks up the new list later.
                mHotBrandList = CJSON.getResultsArray(result, CarEntity.class);
                if (mHotRv != null) {
                    mHotAdapter.setDataFirst(mHotBrandList);
                    mHeaderAdapter.notifyDataSetChanged();
                }
                break;
            case "ChooseACar/chooseCarIndexList":
                //热门品牌
                mHotBrandList = result.getJSONObject("result").getJSONArray("hotCarBrandList").toJavaList(CarEntity.class);
                if (mHotRv != null) {
                    mHotAdapter.setDataFirst(mHotBrandList);
                    mHeaderAdapter.notifyDataSetChanged();
                }
                //推荐车系
                mRecommendCarList = result.getJSONObject("result").getJSONArray("recommentCarList").toJavaList(RecommentCarEntity.class);

                if (mRecommendRv != null) {
                    mRecommendAdapter.setDataFirst(mRecommendCarList);
                    mHeaderAdapter.notifyDataSetChanged();
                }

//              carBrandList  品牌索引

                mBodyList.clear();
                // mBodyList is cleared first, so a repeated response replaces the brands rather
                // than adding to them. Groups are read letter by letter in mAZList order, and a
                // letter with no array is skipped; arrays of 3 under A, 2 under B and none under C
                // give 5 entries. The try keeps one bad letter from stopping the rest.
                for (int i = 0; i < mAZList.size(); i++) {
                    try {
                        if (result.getJSONObject("result").getJSONObject("carBrandList").getJSONArray(mAZList.get(i)) != null) {
                            mBodyList.addAll(result.getJSONObject("result").getJSONObject("carBrandList").getJSONArray(mAZList.get(i)).toJavaList(ChooseCarEntity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //根据汉字首字字母排序，否则悬浮分割条不能使用
                mIndexBar.getDataHelper().sortSourceDatas(mBodyList);
                // The adapter is given the same mBodyList object it was built with.
                mChooseCarAdapter.setDatas(mBodyList);

                mHeaderAdapter.notifyDataSetChanged();//如果是用的HeaderAdapter一定要通知它刷新，否则头不显示
                //设置数据
                mSourceList.addAll(mBodyList);
                // The brands are appended after sorting, so mSourceList (headers, then brands)
                // matches what the adapter shows. The index bar and the decoration are then
                // pointed at that order.
                mIndexBar.setmSourceDatas(mSourceList)//設置索引數據源
                        .invalidate();
                mDecoration.setmDatas(mSourceList);
                break;
        }
    }

    @Override
    public void onError(String msg, String api) {

    }


}
