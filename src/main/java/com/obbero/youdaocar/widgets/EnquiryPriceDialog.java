/*
 * A centred dialog for asking a dealer for a price quote, built from the layout named in
 * ContentView, with its views injected by the matching view binding. initView sets the window
 * width, builds a two-colour consent line and fills both spinners from one shared list of items.
 * Clicks on the consent line, the enquiry button and the close icon all arrive in onViewClicked. A
 * consent-line click is passed on to the listener given to setOnOpenStatementListener, and the
 * other two clicks close the dialog. The onSuccess and onError callbacks are left empty.
 */
package com.obbero.youdaocar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.obbero.youdaocar.R;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseMvpDialog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@ContentView(R.layout.choose_enquiry_price_dialog)
public class EnquiryPriceDialog extends BaseMvpDialog {
    @BindView(R.id.car_type_spinner)
    MaterialSpinner mCarTypeSpinner;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.dealer_spinner)
    MaterialSpinner mDealerSpinner;
    @BindView(R.id.statement_tv)
    TextView mStatementTv;
    /**
     * Stays null until setOnOpenStatementListener is called, and while it is null a click on the
     * consent line only hides the keyboard.
     */
    private OpenStatementListener mStatementListener;

    public EnquiryPriceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle bundle) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 90% of the screen width, so a 1080-pixel-wide display gives 972 pixels.
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.9); // 宽度
        lp.gravity = Gravity.CENTER;
        String preStatement = "请填写正确信息以便经销商会与您尽快取得联系 点击立即询价即视为同意";
        String endStatement = "《个人信息保护声明》";
        SpannableStringBuilder statement = new SpannableStringBuilder(preStatement + endStatement);
        // Grey covers characters 0 up to the end of the first sentence, and
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the same colour.
        statement.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, preStatement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Gold covers the rest, from the end of the first sentence to the end of the combined
        // string, which is the bracketed statement title.
        statement.setSpan(new ForegroundColorSpan(Color.parseColor("#DBAC6F")), preStatement.length(), (preStatement + endStatement).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mStatementTv.setText(statement);

        // Arrays.asList gives a fixed-size list, so it is copied into a LinkedList so the items
        // can be changed later. It holds five identical entries.
        List<String> items = new LinkedList<>(Arrays.asList("1.4升 涡轮增压 150马力", "1.4升 涡轮增压 150马力",
                "1.4升 涡轮增压 150马力", "1.4升 涡轮增压 150马力", "1.4升 涡轮增压 150马力"));
        mCarTypeSpinner.setItems(items);
        mCarTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

            }
        });
        // The dealer spinner gets the same list instance as the car-type spinner, so a change to
        // the list affects both.
        mDealerSpinner.setItems(items);
        mCarTypeSpinner.setBackgroundResource(R.drawable.bg_shape);
        mDealerSpinner.setBackgroundResource(R.drawable.bg_shape);
    }

    @Override
    public void onSuccess(JSONObject object, String flagUrl) {

    }

    @Override
    public void onError(String msg, String flagUrl) {

    }

    @OnClick({R.id.close_iv, R.id.enquiry_tv, R.id.statement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statement_tv:
                // The keyboard is hidden by way of the phone field, before the listener opens the
                // statement.
                AppUtils.hideSoftInput(mPhoneEt);
                if (mStatementListener != null)
                    mStatementListener.open();
                break;
            case R.id.enquiry_tv:
                AppUtils.hideSoftInput(mPhoneEt);
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                AppUtils.hideSoftInput(mPhoneEt);
                break;
        }
    }

    public void setOnOpenStatementListener(OpenStatementListener statementListener) {
        this.mStatementListener = statementListener;
    }

    /**
     * The host implements this to show the personal-information statement when the consent line is
     * tapped.
     */
    public interface OpenStatementListener {
        void open();
    }
}
