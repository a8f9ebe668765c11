/*
 * Shows the user's coupons in a pull-to-refresh list, loaded ten at a time from
 * personal/userCouponGetList, and lets the user select and delete them. The sort order comes from
 * collectType, which each MyCollectEventBus event flips before reloading page 1. The refresh and
 * load-more callbacks set the shared pageNo and call queryInitData. onSuccess replaces the rows
 * when pageNo is 1 and appends them otherwise. A MyCouponDeleteDataEvent toggles delete mode. A
 * finished delete reloads page 1. The EventBus registration in initUI is paired with the
 * unregistration in onDestroy.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCollectEventBus;
import com.obbero.youdaocar.entity.eventbus.MyCouponDeleteDataEvent;
import com.obbero.youdaocar.entity.mine.mycoupon.MyCouponEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.mycoupon.MyCouponAdapter;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the same layout as ChangInFragment, so both fragments bind the same view ids.
 */
@ContentView(R.layout.mine_my_coupon_fragment)
public class ConvertibleFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.get_coupon_ll)
    LinearLayout mGetCouponLl;
    @BindView(R.id.how_change_tv)
    TextView mHowChangeTv;
    @BindView(R.id.all_check_box)
    CheckBox mAllCheckBox;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;

    /**
     * Page sent by the next queryInitData call. onSuccess reads it to choose between replacing the
     * list (1) and appending to it (above 1).
     */
    private int pageNo = 1;
    private MyCouponAdapter mConvertibleAdapter;
    /**
     * Chooses the sortType sent by queryInitData: true sends 1 and false sends 2. It starts true.
     */
    private boolean collectType = true;
    private boolean isDelectType = false;

    public static ConvertibleFragment newInstance() {
        Bundle args = new Bundle();
        ConvertibleFragment fragment = new ConvertibleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this fragment, so responses come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // EventBus holds registered subscribers until they unregister, so this call must stay
        // balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mConvertibleAdapter = new MyCouponAdapter();
        mRecyclerView.setAdapter(mConvertibleAdapter);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes onSuccess replace the list instead of
                // appending to it.
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the response is appended. For example,
                // going from page 2 to page 3 adds rows 21 to 30.
                pageNo++;
                queryInitData();
            }
        });
        //全选按钮
        mAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //就拿判断这个adapter是不是空的，不是空的进行下列操作
                if (mConvertibleAdapter != null) {
                    // Only rows already loaded are changed; rows from later pages arrive with
                    // whatever selection the parsed entity carries.
                    for (MyCouponEntity entity : mConvertibleAdapter.getData()) {
                        entity.setSelect(isChecked);
                    }
                }
                mConvertibleAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads page 1 here rather than in initUI, because pageNo already starts at 1.
        queryInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTypes(MyCollectEventBus typeEntity) {
        // The event's contents are ignored; each event just flips the order. Starting from true,
        // the first event requests sortType 2 and the second returns to 1.
        collectType = !collectType;
        // The order changed, so the list is reloaded from the first page and replaced instead of
        // extended.
        pageNo=1;
        queryInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTypes(MyCouponDeleteDataEvent typeEntity) {

        // The adapter gets the new mode before the redraw so that every visible row is rebuilt
        // with it.
        mConvertibleAdapter.setDelectType(typeEntity.isDelectType());
        mConvertibleAdapter.notifyDataSetChanged();

        // Both branches set both views, so the delete bar and the how_change_tv link are never
        // shown together.
        if (typeEntity.isDelectType()) {
            mDeleteLl.setVisibility(View.VISIBLE);
            mHowChangeTv.setVisibility(View.GONE);
        } else {
            mDeleteLl.setVisibility(View.GONE);
            mHowChangeTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(JSONObject json, String url) {
        switch (url) {
            case "personal/userCouponGetList":
                // Parses the "list" array of the response into entities. A missing or empty array
                // is handled by the else branch below.
                List<MyCouponEntity> data = CJSON.getResultsArray(json, "list", MyCouponEntity.class);
                if (!CollectionUtils.isNullOrEmpty(data)) {
                    if (pageNo == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mGetCouponLl.setVisibility(View.GONE);
                        mConvertibleAdapter.setNewData(data);
                    } else {
                        mConvertibleAdapter.addData(data);
                    }
                } else {
                    // An empty first page shows the get-coupon panel in place of the list. An
                    // empty later page keeps the rows and only shows a toast.
                    if (pageNo == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        mGetCouponLl.setVisibility(View.VISIBLE);
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Ends the header or footer animation whichever branch ran, so a successful
                // response always stops the spinner.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "personal/userCouponsDelete":
                // After a delete, the list reloads from the first page in the current sort order
                // so the removed coupons disappear.
                pageNo = 1;
                queryInitData();
                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        showToast(error);
        // A failed page finishes the pull and steps pageNo back, so the next load-more asks for
        // that page again.
        if (url.equals("personal/userCouponGetList")) {
            mSpringView.onFinishFreshAndLoadDelay();
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "personal/userCouponGetList");
    }

    protected void queryInitData() {
        // The two requests differ only in sortType. Unlike ChangInFragment's request, neither one
        // sends a status parameter.
        if (collectType) {
            mPresenter.post(HttpUtils.params("sortType", 1, "pageNo", pageNo, "pageSize", 10), "personal/userCouponGetList");
        } else {
            mPresenter.post(HttpUtils.params("sortType", 2, "pageNo", pageNo, "pageSize", 10), "personal/userCouponGetList");
        }
    }

    @OnClick({R.id.get_coupon_tv, R.id.delete_tv, R.id.how_change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_coupon_tv:
                startNewActivity(WelfareCashbackActivity.class);
                break;
            case R.id.how_change_tv:
                //跳转至兑换码页面
                startNewActivity(ExchangeActivity.class);
                break;
            case R.id.delete_tv:
                // Builds a comma-separated id list. For example, selected ids 3 and 7 give "3,7,",
                // which is trimmed below to "3,7".
                StringBuilder sb = new StringBuilder();
                for (MyCouponEntity entity : mConvertibleAdapter.getData()) {
                    if (entity.isSelect()) {
                        sb.append("").append(entity.getId()).append(",");
                    }
                }
                String ids = sb.toString();
                // With nothing selected the string is empty and no delete request is sent.
                if (!StringUtils.isEmpty(ids)) {
                    ids = ids.substring(0, ids.length() - 1);
                    mPresenter.post(HttpUtils.params("ids", ids), "personal/userCouponsDelete");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
