/*
 * Search screen that shows server-sent hot terms and a locally saved search history, and routes a
 * chosen term to a result screen. initView reads the hot-list type and search type from the
 * intent, sets up flow-layout adapters for both lists, loads saved history and requests the hot
 * list. Typing, a hot tag and a history tag all lead to toSearch, which moves the term to the
 * front of mSearchList, saves it under "search_history" and opens the result activity picked by
 * searchType. The clear button empties that list and its stored copy.
 */
package com.obbero.youdaocar.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.CarHotBotList;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.ui.home.find.FindSearchActivity;
import com.obbero.youdaocar.view.ui.home.youdao.YaoDaoSearchActivity;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.flowlayout.FlowLayout;
import com.jalravex.common.widgets.flowlayout.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.search_activity)
public class SearchActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView{

    @BindView(R.id.hot_search_fl)
    FlowLayout mHotFl;
    @BindView(R.id.search_history_fl)
    FlowLayout mHistoryFl;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.clear_search_history_tv)
    TextView mClearSearchHistoryTv;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;

    ArrayList<CarHotBotList.ListBean> mHotSearchList = new ArrayList<CarHotBotList.ListBean>();
    /**
     * History, newest first; the history adapter is built over it, and toSearch, the clear button
     * and noDataViewHideOrShow all read or change it.
     */
    List<String> mSearchList = new ArrayList<String>();
    FlowLayoutAdapter<CarHotBotList.ListBean> mHotAdapter;
    FlowLayoutAdapter<String> mHistoryAdapter;
    /**
     * Sent as the "type" parameter of the hot-list request; 1 when the intent carries no value.
     */
    private int hotType = 1;
    //搜索类型，决定跳转的结果页
    private int searchType = -1;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hotType = getIntent().getIntExtra("hotType", 1);
        // With the default -1 no result screen opens; only 1 and 2 navigate.
        searchType = getIntent().getIntExtra("searchType",-1);
        //热搜标签适配器
        mHotAdapter = new FlowLayoutAdapter<CarHotBotList.ListBean>(mHotSearchList) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, CarHotBotList.ListBean s) {
                holder.setText(R.id.tv, s.getName());
            }

            @Override
            public void onItemClick(int position, CarHotBotList.ListBean s) {
                // A hot tag is searched by its name, which also adds that name to the history.
                toSearch(s.getName());
            }

            @Override
            public int getItemLayoutID(int position, CarHotBotList.ListBean s) {
                return R.layout.layout_flow_item_tv;
            }
        };

        mHotFl.setAdapter(mHotAdapter);

        //搜索历史适配器
        mHistoryAdapter = new FlowLayoutAdapter<String>(mSearchList) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String s) {
                holder.setText(R.id.tv, s);
            }

            @Override
            public void onItemClick(int position, String s) {
                toSearch(s);
            }

            @Override
            public int getItemLayoutID(int position, String s) {
                return R.layout.layout_flow_item_tv;
            }
        };
        mHistoryFl.setAdapter(mHistoryAdapter);
        // Saved history shows at once, so a search made before the hot list arrives (or when it
        // fails) adds to it rather than replacing it.
        mHistoryAdapter.addAll(SpUtils.getDataList("search_history", String.class));
        mHistoryAdapter.notifyDataSetChanged();
        noDataViewHideOrShow();
        //搜索框的监听回调
        mSearchView.setCloseClickListener(new SearchView.closeClickListener() {
            @Override
            public void textChanged(String s) {
            }

            @Override
            public void onCancel() {
                back();
            }

            @Override
            public void search(String content) {
                AppUtils.hideSoftInput(mSearchView);
                // Empty input shows a message and leaves the history untouched.
                if (StringUtils.isEmpty(content)) {
                    showToast("搜索内容不能为空");
                } else {
                    toSearch(content);
                }
            }
        });

        // Asks for page 1 with a page size of 8; the reply arrives in onSuccess or onError.
        mPresenter.post(HttpUtils.params("type",hotType,"pageSize",8,"pageNo",1),"carHotBot/getCarHotBotList");
    }

    /**
     * 搜索
     *
     * @param content
     */
    private void toSearch(String content) {
        // A repeated term is moved to the front rather than added twice. Example: history [a, b,
        // c] and a search for b gives [b, a, c]; a search for d then gives [d, b, a, c]. The list
        // is saved after each change.
        boolean isHave = false;
        for (int i = 0; i < mSearchList.size(); i++) {
            // String.equals is case-sensitive, so "BMW" and "bmw" are kept as separate entries.
            if (mSearchList.get(i).equals(content)) {
                mSearchList.remove(i);
                mSearchList.add(0,content);
                SpUtils.setDataList("search_history", mSearchList);
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            mSearchList.add(0, content);
            SpUtils.setDataList("search_history", mSearchList);
        }

        //更新历史搜索记录
        mHistoryAdapter.notifyDataSetChanged();
        noDataViewHideOrShow();
        //更新标题文字
        mSearchView.setTitleText(content);
        // Any searchType other than 1 or 2 only updates the history and the title.
        switch (searchType){
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", searchType);
                bundle.putString("searchContent", content);
                startNewActivity(FindSearchActivity.class,bundle);
                break;
            case 2:
                Bundle youDaoBundle = new Bundle();
                youDaoBundle.putInt("searchType", searchType);
                youDaoBundle.putString("searchContent", content);
                startNewActivity(YaoDaoSearchActivity.class,youDaoBundle);
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(JSONObject jsonObject, String mode) {
        // This screen posts one request, so mode is not checked; the reply is parsed into a hot
        // list.
        CarHotBotList carHotBotList = CJSON.getResults(jsonObject, CarHotBotList.class);
        mHistoryAdapter.clear();
        mHotAdapter.addAll(carHotBotList.getList());
        mHotAdapter.notifyDataSetChanged();
        // Saved history is read again here; it already holds every search made on this screen.
        mHistoryAdapter.addAll(SpUtils.getDataList("search_history", String.class));
        mHistoryAdapter.notifyDataSetChanged();
        noDataViewHideOrShow();

    }

    /**
     * On failure the hot area stays empty; the history is unaffected.
     */
    @Override
    public void onError(String msg, String mode) {

    }

    @OnClick(R.id.clear_search_history_tv)
    public void onViewClicked() {
        // Clears both the in-memory list and the stored copy, so the history stays empty after the
        // screen is reopened.
        mSearchList.clear();
        SpUtils.remove(this, "search_history");
        mHistoryAdapter.notifyDataSetChanged();
        noDataViewHideOrShow();
    }

    /**
     * With no history the clear button hides and the empty text shows.
     */
    private void noDataViewHideOrShow() {
        if (CollectionUtils.isNullOrEmpty(mSearchList)) {
            mClearSearchHistoryTv.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.VISIBLE);
        } else {
            mClearSearchHistoryTv.setVisibility(View.VISIBLE);
            mNoDataTv.setVisibility(View.GONE);
        }
    }
}
