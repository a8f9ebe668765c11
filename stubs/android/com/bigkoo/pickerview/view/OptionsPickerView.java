// Stand-in for Android-PickerView's OptionsPickerView (no android.support build of it is served): a bottom sheet with one wheel, Cancel and Confirm.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final FrameLayout mRoot;
    private final NumberPicker mWheel;
    private int mCount;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFFFFFFF);
        sheet.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(cancel);
        TextView title = button(context, builder.title, builder.titleColor);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        TextView submit = button(context, "确定", builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCount > 0) {
                    builder.listener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
                }
                dismiss();
            }
        });
        titleBar.addView(submit);
        sheet.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setWrapSelectorWheel(false);
        // NumberPicker has setTextSize and setTextColor only from API 29, so below that the
        // builder's size and colour are ignored, unlike Android-PickerView, whose own wheel
        // applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextSize(builder.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            mWheel.setTextColor(builder.textColorCenter);
        }
        wheelRow.addView(mWheel);
        if (builder.centerLabel && !builder.label.isEmpty()) {
            wheelRow.addView(button(context, builder.label, builder.textColorCenter));
        }
        sheet.addView(wheelRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        mRoot.addView(sheet, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        return view;
    }

    /**
     * The wheel's rows: each item's toString(), starting on the builder's selected option.
     */
    public void setPicker(List<T> optionsItems) {
        mCount = optionsItems.size();
        String[] rows = new String[Math.max(1, optionsItems.size())];
        rows[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) {
            rows[i] = optionsItems.get(i) + (mBuilder.centerLabel ? "" : mBuilder.label);
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(rows.length - 1);
        mWheel.setDisplayedValues(rows);
        mWheel.setValue(Math.min(Math.max(mBuilder.selectOption, 0), rows.length - 1));
    }

    /**
     * Opens over the decor view, on the wheel position it was left at.
     */
    public void show() {
        // The overlay appears at once with no slide-in animation, unlike Android-PickerView, which
        // animates the sheet in.
        if (mRoot.getParent() == null) {
            mBuilder.decorView.addView(mRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Private here, unlike Android-PickerView, where dismiss() is public; only Cancel, Confirm or
     * a backdrop tap close this picker.
     */
    private void dismiss() {
        if (mRoot.getParent() != null) {
            mBuilder.decorView.removeView(mRoot);
        }
    }
}
