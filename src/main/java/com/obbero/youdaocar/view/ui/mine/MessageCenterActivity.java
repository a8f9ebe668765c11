/*
 * Shows the user's push messages in a paged list and lets the user clear them all. initView sets
 * up the empty state and the clear action, then loads data through queryInitData. The list answer
 * goes to setData, while the clear answer switches to the empty layout without reloading. Errors
 * from loading go to the base class, and errors from clearing are shown as a toast.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.MessageEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.MessageCenterAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.DialogCustom;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class MessageCenterActivity extends BaseRecycleActivity<FastPresenter, FastModel, MessageEntity> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    private List<MessageEntity> mEntityList;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBarView(mTitleBar, R.string.message_center);

        // Shown when the list request or the clear request leaves nothing to display.
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_date6).setDefaultEmptyText("暂无消息");

        mTitleBar.setRightText("清空").setRightTextColor(ResourcesUtils.getColor(R.color.sys2)).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCustom.Builder builder = new DialogCustom.Builder(MessageCenterActivity.this);
                builder.setMessage("确定清空所有消息？");

                // The confirm label sits on the negative slot and the cancel label on the positive
                // one, so it is the negative button that starts the clear.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The dialog is dismissed first; the list is emptied only after onSuccess
                        // sees personal/clearMessagePush.
                        mPresenter.post(HttpUtils.clearMessagePush(),"personal/clearMessagePush");
                    }
                });

                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new MessageCenterAdapter();
    }

    @Override
    protected View bindReplaceView() {
        // The SpringView from the shared layout is the area that the status layouts replace.
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // pageNum comes from the base class, so this same call loads whichever page it currently
        // holds.
        mPresenter.post(HttpUtils.getMessagePushList(pageNum), "personal/getMessagePushList");
    }

    @Override
    public void onSuccess(JSONObject response, String method) {
        switch (method) {
            case "personal/getMessagePushList":

                setData(CJSON.getResultsArray(response, "list", MessageEntity.class));
                break;
            case "personal/clearMessagePush":

                mStatusLayoutManager.showEmptyLayout();

                break;
        }

    }

    @Override
    public void onError(String msg, String method) {
        switch (method) {
            case "personal/getMessagePushList":
                // Load errors use the base class handling, which can differ from the plain toast
                // used for the clear request.
                super.onError(msg, method);
                break;
            case "personal/clearMessagePush":
                showToast(msg);
                break;
        }

    }
}
