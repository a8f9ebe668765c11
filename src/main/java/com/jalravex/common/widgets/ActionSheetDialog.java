/*
 * Builds, in code, a dialog of stacked text rows anchored at the bottom of the screen. Calls must
 * start with builder(), which creates the dialog and its vertical layout. Then comes addSheetItem
 * once per option, then show(), which appends the cancel row and displays the dialog. The setters
 * change the Dialog that builder() created, so they also need builder() first.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalravex.common.utils.DisplayUtils;
import com.obbero.youdaocar.R;

/**
 * 底部弹出的选项列表，末尾为“取消”
 */
public class ActionSheetDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mContentLayout;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mContentLayout.setBackgroundColor(Color.WHITE);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentLayout);
        // Gravity BOTTOM, a transparent window background and a full-width, wrap-height layout
        // make the sheet span the screen width at its bottom edge.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * @param color 文字颜色，null 为默认颜色
     */
    public ActionSheetDialog addSheetItem(String text, Integer color, final OnSheetItemClickListener listener) {
        // The position is the row count before this row is added, so the first item gets 0 and the
        // second 1. The cancel row is only added later in show(), so it never shifts them.
        final int position = mContentLayout.getChildCount();
        TextView item = newItem(text, color == null ? 0xFF333333 : color);
        item.setOnClickListener(v -> {
            // The listener receives the position twice plus the dialog; the sheet then closes on
            // its own after the callback returns.
            listener.onClick(position, position, mDialog);
            mDialog.dismiss();
        });
        mContentLayout.addView(item);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        // The cancel row only dismisses the dialog; it has no listener and no position.
        TextView cancel = newItem(mContext.getString(R.string.cancel), 0xFF999999);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        mContentLayout.addView(cancel);
        mDialog.show();
    }

    /**
     * Every row, cancel included, is full width and 50dp tall (converted with DisplayUtils), with
     * centred 17sp text.
     */
    private TextView newItem(String text, int color) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        int height = DisplayUtils.dp2px(50);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return item;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which, int position, Dialog dialog);
    }
}
