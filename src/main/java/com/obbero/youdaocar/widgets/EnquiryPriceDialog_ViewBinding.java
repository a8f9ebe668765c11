/*
 * Connects the dialog's fields and click handlers to its views. The constructor looks up each
 * required view by id under the source view, stores it in the dialog's fields, and gives three
 * views debouncing listeners that call onViewClicked. The one-argument constructor uses the dialog
 * window's decor view as the source, so the dialog's content must already be set. unbind undoes
 * all of this and may be called only once.
 */
package com.obbero.youdaocar.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.obbero.youdaocar.R;

public class EnquiryPriceDialog_ViewBinding implements Unbinder {
  private EnquiryPriceDialog target;

  /**
   * The views with listeners are kept here so that unbind can detach each listener again.
   */
  private View view2131297008;

  private View view2131296439;

  private View view2131296541;

  @UiThread
  public EnquiryPriceDialog_ViewBinding(EnquiryPriceDialog target) {
    // Searches the whole dialog window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryPriceDialog_ViewBinding(final EnquiryPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has the wrong
    // type, so a layout change shows up here right away.
    target.mCarTypeSpinner = Utils.findRequiredViewAsType(source, R.id.car_type_spinner, "field 'mCarTypeSpinner'", MaterialSpinner.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mDealerSpinner = Utils.findRequiredViewAsType(source, R.id.dealer_spinner, "field 'mDealerSpinner'", MaterialSpinner.class);
    // The consent view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.statement_tv, "field 'mStatementTv' and method 'onViewClicked'");
    target.mStatementTv = Utils.castView(view, R.id.statement_tv, "field 'mStatementTv'", TextView.class);
    view2131297008 = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_tv, "method 'onViewClicked'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryPriceDialog target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarTypeSpinner = null;
    target.mUserNameEt = null;
    target.mPhoneEt = null;
    target.mDealerSpinner = null;
    target.mStatementTv = null;

    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
