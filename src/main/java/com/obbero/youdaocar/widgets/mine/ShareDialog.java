/*
 * Bottom share sheet whose rows report the chosen platform to a single ClickListener. onCreate
 * finds each row in the mine_share_dialog layout. It wires each row to call share with the
 * matching ShareSDK platform NAME constant and wires the cancel text to closeDialog, then sizes
 * the window. No click dismisses the dialog itself; the listener decides, and clicks made while no
 * listener is set are ignored.
 */
package com.obbero.youdaocar.widgets.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obbero.youdaocar.R;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;

/**
 * 分享弹框
 */

@ContentView(R.layout.mine_share_dialog)
public class ShareDialog extends BaseDialog {


    private LinearLayout mWechatLl;
    private LinearLayout mWxcircleLl;
    private LinearLayout mQqLl;
    private LinearLayout mQzoneLl;
    private LinearLayout mSinaLl;
    private TextView mCancelTv;
    /**
     * Set through setClicklistener and may stay null, which every click handler checks.
     */
    private ClickListener clickListener;


    public ShareDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout lacks any of these ids, findViewById returns null and the matching
        // setOnClickListener below throws.
        mWechatLl = findViewById(R.id.wechat_ll);
        mWxcircleLl = findViewById(R.id.wxcircle_ll);
        mQqLl = findViewById(R.id.qq_ll);
        mQzoneLl = findViewById(R.id.qzone_ll);
        mSinaLl = findViewById(R.id.sina_ll);
        mCancelTv = findViewById(R.id.cancel_tv);
        mWechatLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row passes its platform's NAME constant, which the listener can use to pick
                // where to share.
                if (clickListener != null) clickListener.share(Wechat.NAME);
            }
        });
        mWxcircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.share(WechatMoments.NAME);
            }
        });
        mQqLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.share(QQ.NAME);
            }
        });
        mQzoneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.share(QZone.NAME);
            }
        });

        mSinaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.share(SinaWeibo.NAME);
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only asks the listener to close; with no listener set, the dialog stays
                // open.
                if (clickListener != null) clickListener.closeDialog();
            }
        });
        setView();

    }

    /**
     * 定义对话框 模式和高度
     */
    private void setView() {
        // Width and height come from the display metrics, so a 1080x1920 screen gives a 1080x1920
        // window; the transparent background leaves only the layout's own content visible.
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams dialogLp = dialogWindow.getAttributes();
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        dialogLp.width = display.widthPixels;
        dialogLp.height = display.heightPixels;
        dialogWindow.setAttributes(dialogLp);
        dialogWindow.getAttributes().gravity = Gravity.BOTTOM;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Left empty because all view setup happens in onCreate.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Replaces any earlier listener; passing null turns every row and the cancel text into no-ops.
     */
    public void setClicklistener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * 点击事件
     */
    public interface ClickListener {
        /**
         * Called with one of the five platform NAME constants wired in onCreate.
         */
        void share(String type);

        void closeDialog();
    }
}
