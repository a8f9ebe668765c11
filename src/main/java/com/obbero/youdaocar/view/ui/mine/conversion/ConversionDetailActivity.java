/*
 * Shows conversion details as two counts and two lists of ConversionEntity records, "has changed"
 * and "changing", all loaded by one POST to "personal/conversionDetails". initView attaches an
 * adapter to each RecyclerView before it sends the request, so onSuccess can fill both lists when
 * the reply arrives. The parsed lists are kept in fields that onViewClicked reads later. Tapping a
 * tab bolds its label, shows its underline and shows either that tab's list or the shared empty
 * layout. A tab tapped before the reply arrives finds its list field still unset.
 */
package com.obbero.youdaocar.view.ui.mine.conversion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.ConversionEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.ConversionAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.FullyLinearLayoutManager;

import java.util.List;

/**
 * The layout is picked by annotation, and its two RecyclerViews and the empty layout share one
 * area where the tab handler shows one at a time.
 */
@ContentView(R.layout.mine_conversion_detail_activity)
public class ConversionDetailActivity extends BaseMvpActivity<FastPresenter, FastModel>
        implements FastContract.IView {

    /**
     * Filled in by ConversionDetailActivity_ViewBinding, which throws if any of these ids is
     * missing from the layout.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.conversion_ok_tv)
    TextView mConversionOkTv;
    @BindView(R.id.conversion_in_tv)
    TextView mConversionInTv;
    @BindView(R.id.has_change_tv)
    TextView mHasChangeTv;
    /**
     * Underline under the "has changed" tab; it is toggled between VISIBLE and INVISIBLE and never
     * GONE.
     */
    @BindView(R.id.has_change_v)
    View mHasChangeV;
    @BindView(R.id.changing_tv)
    TextView mChangingTv;
    @BindView(R.id.changing_v)
    View mChangingV;

    @BindView(R.id.has_change_rv)
    RecyclerView mHasChangeRv;
    @BindView(R.id.changing_rv)
    RecyclerView mChangingRv;
    @BindView(R.id.no_data_ll)
    LinearLayout mNoDataLl;

    /**
     * Created once in initView and kept for the life of the screen; onSuccess only replaces their
     * data.
     */
    private ConversionAdapter mHasChangeAdapter;
    private ConversionAdapter mChangingAdapter;

    /**
     * Null until onSuccess runs; the tab handler checks them on each tap to choose between a list
     * and the empty layout.
     */
    private List<ConversionEntity> mHasChangeList;
    private List<ConversionEntity> mChangingList;

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and this view, so replies to mPresenter.post come back
        // through onSuccess or onError.
        mPresenter.setVM(mModel, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.conversion_detail);
        // Each RecyclerView needs its own LayoutManager instance, because RecyclerView rejects a
        // LayoutManager that is already attached to another one.
        mHasChangeRv.setLayoutManager(new FullyLinearLayoutManager(this));
        mChangingRv.setLayoutManager(new FullyLinearLayoutManager(this));

        mHasChangeAdapter = new ConversionAdapter();
        mChangingAdapter = new ConversionAdapter();
        mHasChangeRv.setAdapter(mHasChangeAdapter);
        mChangingRv.setAdapter(mChangingAdapter);

        // Sent only after both adapters are attached, so onSuccess always has adapters to fill;
        // the tag passed back is not checked.
        mPresenter.post(HttpUtils.params(), "personal/conversionDetails");
    }

    @Override
    public void onSuccess(JSONObject json, String tag) {
        // The two arrays use different keys, "hasChangeList" and "changeInTheList"; the counts
        // below are read from the "result" object.
        mHasChangeList = CJSON.getResultsArray(json, "hasChangeList", ConversionEntity.class);
        mChangingList = CJSON.getResultsArray(json, "changeInTheList", ConversionEntity.class);
        // Concatenating with "" passes text to setText, because setText(int) would read the number
        // as a string resource id.
        mConversionOkTv.setText("" + json.getJSONObject("result").getInteger("hasChange"));
        mConversionInTv.setText("" + json.getJSONObject("result").getInteger("changeInThe"));
        // Only the "has changed" list affects visibility here; when it is empty, the views keep
        // whatever visibility they already had.
        if (!CollectionUtils.isNullOrEmpty(mHasChangeList)) {
            mHasChangeAdapter.setDataFirst(mHasChangeList);
            mHasChangeRv.setVisibility(View.VISIBLE);
            mChangingRv.setVisibility(View.GONE);
            mNoDataLl.setVisibility(View.GONE);
        }

        // Always loaded, but its RecyclerView becomes visible only when the "changing" tab is
        // tapped.
        mChangingAdapter.setDataFirst(mChangingList);
    }

    /**
     * Failures are ignored, so the counts and lists keep their layout defaults.
     */
    @Override
    public void onError(String url, String message) {

    }

    /**
     * Each branch bolds its own label and sets the other tab's underline to INVISIBLE, which keeps
     * its space so the tab row does not shift.
     */
    @OnClick({R.id.has_change_tv, R.id.changing_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.has_change_tv:
                mHasChangeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mHasChangeV.setVisibility(View.VISIBLE);
                mChangingTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mChangingV.setVisibility(View.INVISIBLE);

                // Example: with an empty hasChangeList, both RecyclerViews become GONE and
                // mNoDataLl becomes VISIBLE.
                if(!CollectionUtils.isNullOrEmpty(mHasChangeList)) {
                    mHasChangeRv.setVisibility(View.VISIBLE);
                    mChangingRv.setVisibility(View.GONE);
                    mNoDataLl.setVisibility(View.GONE);
                } else {
                    mHasChangeRv.setVisibility(View.GONE);
                    mChangingRv.setVisibility(View.GONE);
                    mNoDataLl.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.changing_tv:
                mHasChangeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHasChangeV.setVisibility(View.INVISIBLE);
                mChangingTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mChangingV.setVisibility(View.VISIBLE);

                // Same rule for the "changing" tab: its list is shown only when mChangingList
                // holds at least one entry.
                if(!CollectionUtils.isNullOrEmpty(mChangingList)) {
                    mHasChangeRv.setVisibility(View.GONE);
                    mChangingRv.setVisibility(View.VISIBLE);
                    mNoDataLl.setVisibility(View.GONE);
                } else {
                    mHasChangeRv.setVisibility(View.GONE);
                    mChangingRv.setVisibility(View.GONE);
                    mNoDataLl.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

}
