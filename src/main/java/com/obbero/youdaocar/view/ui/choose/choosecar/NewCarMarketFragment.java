/*
 * Lists new car launches for one tab in a paged recycler list: either upcoming cars or cars
 * launched in one month. newInstance packs the tab type and month into the fragment arguments,
 * initUI reads them back into fields, and the first lazy init sends the query. Each success hands
 * the parsed list to the paged base class.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.NewCarMarketEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.choose.choosecar.NewCarMarketAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BasePagedRecycleFragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * 新车上市
 */
@ContentView(R.layout.choose_new_car_market_fragment)
public class NewCarMarketFragment extends BasePagedRecycleFragment<FastPresenter, FastModel, NewCarMarketEntity>
        implements FastContract.IView {

    private int type; //0 即将上市 1近期上市
    private String month;

    public static NewCarMarketFragment newInstance(int type, String month) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("month", month);
        NewCarMarketFragment newCarMarketFragment = new NewCarMarketFragment();
        newCarMarketFragment.setArguments(bundle);
        return newCarMarketFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Arguments survive fragment re-creation, so the fields are restored from them rather than
        // passed to a constructor.
        type = getArguments().getInt("type");
        month = getArguments().getString("month");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first query when the base class runs its lazy init for this page.
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new NewCarMarketAdapter();
    }

    @Override
    protected View getBindView() {
        return mRecyclerView;
    }

    @Override
    protected void queryInitData() {
        // Asks for ten rows per page at the page number kept by the base class; the upcoming tab
        // sends its empty month string as it is.
        mPresenter.post(HttpUtils.params("month", month,
                "type", type,
                "pageSize", 10,
                "pageNumber", pageNum), "ChooseACar/newCarLaunch");
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // Reads the list array from the response as NewCarMarketEntity objects and passes them to
        // setData.
        setData(CJSON.getResultsArray(data, "list",  NewCarMarketEntity.class));
    }

}
