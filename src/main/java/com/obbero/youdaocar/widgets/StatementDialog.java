/*
 * A dialog that builds its content in code in onCreate: a bold centred title, a scrollable body
 * holding the fixed statement, and a "我知道了" text that only dismisses the dialog. The window has no
 * title bar and is 90% of the screen width. Nothing is built until the dialog is first created,
 * typically on its first show.
 */
package com.obbero.youdaocar.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 《个人信息保护声明》弹框
 */
public class StatementDialog extends Dialog {
    private static final String TITLE = "个人信息保护声明";
    /**
     * Paragraphs are separated by blank lines ("\n\n"), shown as written in the body view.
     */
    private static final String CONTENT = "您在询价时填写的姓名、手机号和意向车型，仅用于将您的询价转交给所选经销商，"
            + "以便经销商与您联系并提供报价，不会用于其他用途。\n\n"
            + "未经您的同意，我们不会向经销商以外的第三方提供您的个人信息，法律法规另有规定的除外。\n\n"
            + "点击立即询价即视为您同意本声明。";

    public StatementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which adds content; requesting a window feature after
        // that throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // No bottom padding: the button's own 14dp vertical padding gives the space at the bottom.
        root.setPadding(padding, padding, padding, 0);

        TextView titleTv = new TextView(getContext());
        titleTv.setText(TITLE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        ScrollView scrollView = new ScrollView(getContext());
        TextView contentTv = new TextView(getContext());
        contentTv.setText(CONTENT);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(Color.parseColor("#666666"));
        contentTv.setPadding(0, padding, 0, padding);
        scrollView.addView(contentTv);
        // Height 0 with weight 1 gives the scroll area the height the title and button leave, so a
        // long statement scrolls there.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView okTv = new TextView(getContext());
        okTv.setText("我知道了");
        okTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        okTv.setTextColor(Color.parseColor("#DBAC6F"));
        okTv.setGravity(Gravity.CENTER);
        okTv.setPadding(0, dp(14), 0, dp(14));
        // Dismisses only; no result or callback reaches the caller.
        okTv.setOnClickListener(v -> dismiss());
        root.addView(okTv);
        setContentView(root);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 90% of the display width, e.g. 972 px on a 1080 px screen; the height is left as the
        // window has it.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        getWindow().setAttributes(lp);
    }

    private int dp(int dp) {
        // Same dp-to-pixel conversion as the other widgets, truncated to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
