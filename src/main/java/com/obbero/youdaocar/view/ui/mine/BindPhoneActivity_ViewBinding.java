/*
 * Connects BindPhoneActivity's annotated fields to views by id and routes clicks on the captcha
 * image, the SMS-code text and the save button to its onViewClicked(View). Each required lookup
 * fails with the quoted field or method description when the id is missing or the view has the
 * wrong type. The three clickable views are also kept in their own fields, so unbind can remove
 * their listeners. unbind clears target first, which is why a second call throws.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View view2131297176;
    private View view2131296592;
    private View view2131296928;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        // Views that are only read need no listener and are assigned directly.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mVCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'mVCodeEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.v_code_iv, "field 'mVCodeIv' and method 'onViewClicked'");
        target.mVCodeIv = Utils.castView(view, R.id.v_code_iv, "field 'mVCodeIv'", ImageView.class);
        view2131297176 = view;
        // The clicked view is passed on, so onViewClicked can choose its action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGetSmCodeEt = Utils.findRequiredViewAsType(source, R.id.get_sm_code_et, "field 'mGetSmCodeEt'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
        target.mGetSmCodeTv = Utils.castView(view1, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
        view2131296592 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // save_btn has no field in the activity, so it is stored only here, for unbind.
        View view2 = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        view2131296928 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets MyHandler's null check on mGetSmCodeTv ignore countdown
        // messages that arrive late.
        target.mTitleBar = null;
        target.mPhoneEt = null;
        target.mVCodeEt = null;
        target.mVCodeIv = null;
        target.mGetSmCodeEt = null;
        target.mGetSmCodeTv = null;

        // Listeners are removed from the views kept at bind time, because the activity's fields
        // are already null at this point.
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
    }
}
