// Stand-in for Android-PickerView's OptionsPickerBuilder (no android.support build of it is served): the options of a one-wheel picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "";
    public int contentTextSize = 18;
    public int selectOption;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleColor = 0xFF000000;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean centerLabel = true;
    public String label = "";
    public ViewGroup decorView;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        title = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        contentTextSize = textSizeContent;
        return this;
    }

    /**
     * The framework wheel draws its own divider.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        titleBgColor = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        titleColor = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        cancelColor = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        submitColor = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Linked wheels only; one wheel has nothing to restore.
     */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        return this;
    }

    /**
     * True puts the label on the selected row only, false on every row.
     */
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        return this;
    }

    /**
     * One wheel: label1 follows its rows.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        label = label1 == null ? "" : label1;
        return this;
    }

    /**
     * The picker shows as an overlay inside this view (android.R.id.content).
     */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
