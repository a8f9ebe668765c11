/*
 * Binds EditMineActivity's views and clicks. The two-argument constructor finds each required view
 * under the given root, stores it in the activity's field, and wires six views to onViewClicked,
 * while unbind reverses all of this. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is also kept here so that unbind can detach its listener.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.ClauseView;

public class EditMineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks these bindings as already released.
   */
  private EditMineActivity target;

  /**
   * Views kept only so unbind can remove their click listeners, one field per clickable id.
   */
  private View view2131296743;

  private View view2131296738;

  private View view2131297169;

  private View view2131296742;

  private View view2131296741;

  private View view2131296928;

  @UiThread
  public EditMineActivity_ViewBinding(EditMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMineActivity_ViewBinding(final EditMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails at bind time instead of later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mHeadImgTv = Utils.findRequiredViewAsType(source, R.id.head_img_tv, "field 'mHeadImgTv'", ImageView.class);
    // mine_sex is both a field and a click target, so it is looked up once as a View and then cast
    // to ClauseView.
    view = Utils.findRequiredView(source, R.id.mine_sex, "field 'mMineSexCv' and method 'onViewClicked'");
    target.mMineSexCv = Utils.castView(view, R.id.mine_sex, "field 'mMineSexCv'", ClauseView.class);
    view2131296743 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'mMineAddress' and method 'onViewClicked'");
    target.mMineAddress = Utils.castView(view, R.id.mine_address, "field 'mMineAddress'", ClauseView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // update_img_ll, mine_pwd, mine_phone and save_btn have no field in the activity, so only
    // their listener holders are kept here.
    view = Utils.findRequiredView(source, R.id.update_img_ll, "method 'onViewClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pwd, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_phone, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException; after this the
   * activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeadImgTv = null;
    target.mMineSexCv = null;
    target.mUserNameEt = null;
    target.mMineAddress = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
