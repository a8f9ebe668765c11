/*
 * Lets the user pick filter options from several named groups and shows the chosen ones as
 * removable chips with a count beside them. initData turns each string-array resource into a group
 * of RankEntity options through pieceData and marks three of them as preselected. One list,
 * mSelectList, is handed to both the option adapter and the chip adapter. Each side changes that
 * list and then refreshes the other, and the counter text is set from the list's size. Reset
 * empties the selection and unchecks every option, and the look button leaves the screen.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.car.MoreConditionEntity;
import com.obbero.youdaocar.entity.choose.car.RankEntity;
import com.obbero.youdaocar.view.adapter.choose.car.MoreConditionAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.flowlayout.FlowLayoutAdapter;
import com.jalravex.common.widgets.flowlayout.FlowLayoutScrollView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.choose_vehicle_screening_more_condition_layout)
public class MoreConditionActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.more_condition_fls)
    FlowLayoutScrollView mMoreConditionFls;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.more_condition_look_tv)
    TextView mMoreConditionLookTv;

    /**
     * Current selection. The same list object goes to MoreConditionAdapter and to
     * FlowLayoutAdapter, so any change made through one must be followed by a refresh of the
     * other.
     */
    private List<RankEntity> mSelectList;
    private MoreConditionAdapter mMoreConditionAdapter;
    private FlowLayoutAdapter<RankEntity> mFlowLayoutAdapter;
    /**
     * One entry per heading, each holding its RankEntity options. It is created here so the
     * adapter can take it in initView before initData fills it.
     */
    private List<MoreConditionEntity> mMoreConditionList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // Connects the presenter to its model and to this activity as its view.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "更多条件筛选");

        // Starts with three entries named as the options that initData checks; initData puts
        // those options themselves in their places, so chips and checked rows stay one selection.
        mSelectList = new ArrayList<>();
        mSelectList.add(new RankEntity("轿车"));
        mSelectList.add(new RankEntity("中国"));
        mSelectList.add(new RankEntity("美国"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMoreConditionAdapter = new MoreConditionAdapter();
        mRecyclerView.setAdapter(mMoreConditionAdapter);
        // The list is still empty at this point; initData later adds the groups to this same list
        // object.
        mMoreConditionAdapter.setDataFirst(mMoreConditionList);
        // Runs after an option row is toggled. It redraws the chips and rewrites the count from
        // mSelectList, the list handed to the adapter below. mFlowLayoutAdapter is read only when
        // a click happens, and by then it has been assigned further down.
        mMoreConditionAdapter.setOnItemClickListener(new MoreConditionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(RankEntity rankEntity) {
                mFlowLayoutAdapter.notifyDataSetChanged();
                mMoreConditionLookTv.setText(mSelectList.size() + "");
            }
        });
        mMoreConditionAdapter.setSelectEntity(mSelectList);

        // Draws one chip per entry of mSelectList, using the item2 layout and the entry's name.
        mFlowLayoutAdapter = new FlowLayoutAdapter<RankEntity>(mSelectList) {
            @Override
            public int getItemLayoutID(int position, RankEntity data) {
                return R.layout.choose_vehicle_screening_conditions_item2;
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, RankEntity data) {
                holder.setText(R.id.tv, data.getName());
            }

            @Override
            public void onItemClick(int position, RankEntity item) {
                // remove() edits the list given to the constructor, which is mSelectList, so the
                // counter updates through the data-set listener; the chip's option is unchecked.
                item.setCheck(false);
                mMoreConditionAdapter.notifyDataSetChanged();
                remove(position);
                ViseLog.e(mSelectList.size());
            }
        };
        // Keeps the counter in step whenever the chip adapter reports a data change, such as a
        // chip removed by a tap.
        mFlowLayoutAdapter.setOnDataSetChangedListener(new FlowLayoutAdapter.OnDataSetChangedListener() {
            @Override
            public void onDataSetChanged() {
                mMoreConditionLookTv.setText(mSelectList.size() + "");
            }
        });
        mMoreConditionFls.setAdapter(mFlowLayoutAdapter);
        // Initial count: the three placeholder entries give 3.
        mMoreConditionLookTv.setText(mSelectList.size() + "");
    }

    /**
     * Both FastContract.IView callbacks are left empty, so nothing on this screen reacts to
     * presenter results.
     */
    @Override
    public void onSuccess(JSONObject data, String url) {

    }

    @Override
    public void onError(String error, String url) {

    }

    /**
     * Both bound views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.more_condition_reset_tv, R.id.more_condition_look_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_condition_reset_tv:
                // Empties the shared selection first, so the chips redraw with nothing in them.
                mSelectList.clear();
                mFlowLayoutAdapter.notifyDataSetChanged();
                // Unchecks every option of every group so no row shows a selection; a group with
                // no options skips the inner loop.
                for (int i = 0; i < mMoreConditionList.size(); i++) {
                    for (int j = 0; j < mMoreConditionList.get(i).getRank().size(); j++) {
                        mMoreConditionList.get(i).getRank().get(j).setCheck(false);
                    }
                }
                mMoreConditionAdapter.notifyDataSetChanged();
                break;
            case R.id.more_condition_look_ll:
                // Closes the screen through back().
                back();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The order of these adds fixes the indexes used below: index 0 is the first group and
        // index 1 the second.
        mMoreConditionList.add(new MoreConditionEntity("级别", pieceData(R.array.carType)));
        mMoreConditionList.add(new MoreConditionEntity("国别", pieceData(R.array.countryType)));
        mMoreConditionList.add(new MoreConditionEntity("变速箱", pieceData(R.array.gearboxType)));
        mMoreConditionList.add(new MoreConditionEntity("环保标准", pieceData(R.array.environmentalProtectionStandard)));
        mMoreConditionList.add(new MoreConditionEntity("结构", pieceData(R.array.structure)));
        mMoreConditionList.add(new MoreConditionEntity("排量", pieceData(R.array.displacement)));
        mMoreConditionList.add(new MoreConditionEntity("燃料", pieceData(R.array.elding)));
        mMoreConditionList.add(new MoreConditionEntity("座位数", pieceData(R.array.seating)));
        mMoreConditionList.add(new MoreConditionEntity("驱动", pieceData(R.array.drive)));
        mMoreConditionList.add(new MoreConditionEntity("其他功能", pieceData(R.array.otherFunctions)));
        mMoreConditionList.add(new MoreConditionEntity("舒适配置", pieceData(R.array.comfortableConfiguration)));

        // Preselected default options; the chips shown at the start are these options
        mMoreConditionList.get(0).getRank().get(0).setCheck(true);
        mMoreConditionList.get(1).getRank().get(0).setCheck(true);
        mMoreConditionList.get(1).getRank().get(3).setCheck(true);
        // set() replaces the placeholders in place. It needs mSelectList to hold at least three
        // entries, which initView adds; an empty list would make set throw
        // IndexOutOfBoundsException.
        mSelectList.set(0, mMoreConditionList.get(0).getRank().get(0));
        mSelectList.set(1, mMoreConditionList.get(1).getRank().get(0));
        mSelectList.set(2, mMoreConditionList.get(1).getRank().get(3));

    }

    /**
     * Builds one RankEntity per string of the array resource, in array order, with only the name
     * set. An empty array gives an empty list. Each call creates new objects, so no two groups
     * share an entry.
     */
    private List<RankEntity> pieceData(int id) {
        List<RankEntity> rankEntityArrayList = new ArrayList<>();
        String[] values = getResources().getStringArray(id);
        for (int j = 0; j < values.length; j++) {
            RankEntity rankEntity = new RankEntity();
            rankEntity.setName(values[j]);
            rankEntityArrayList.add(rankEntity);
        }
        return rankEntityArrayList;
    }
}
