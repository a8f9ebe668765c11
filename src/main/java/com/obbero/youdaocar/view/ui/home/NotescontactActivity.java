/*
 * Collects a feedback report. The user picks one of six reasons with radio buttons, types free
 * text and a phone number, and taps save_tv to post them together with the id from the launching
 * Intent. onViewClicked handles both the reason buttons and the save tap, and checkedType records
 * which reason is picked between those clicks. The presenter's reply either swaps the form for a
 * success panel in onSuccess or shows the error text as a toast in onError.
 */
package com.obbero.youdaocar.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.utils.HttpUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.home_notescontact_activity)

public class NotescontactActivity extends BaseMvpActivity<FastPresenter, FastModel> implements
        FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;
    @BindView(R.id.rb5)
    RadioButton mRb5;
    @BindView(R.id.rb6)
    RadioButton mRb6;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.successful_ll)
    LinearLayout mSuccessfulLl;
    @BindView(R.id.feedback_et)
    EditText mFeedbackEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    /**
     * Read once in initView from the launching Intent's "id" extra. getStringExtra yields null
     * when that extra is absent, and the null is passed on to HttpUtils.coupleBack unchanged.
     */
    private String mId;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        // The right-side close icon calls back() to leave the screen without submitting anything.
        mTitleBar.setTitleMainText("提交问题")
                .setRightTextDrawable(R.mipmap.nav_icon_close)
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();

                    }
                });

    }

    /**
     * The tag is not checked, because save_tv is the only request this screen posts. Any success
     * hides content_ll and shows successful_ll, and nothing here shows the form again.
     */
    @Override
    public void onSuccess(JSONObject object, String tag) {
        mContentLl.setVisibility(View.GONE);
        mSuccessfulLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorMessage, String tag) {
        // The form stays visible after an error, so the user can change the input and tap save
        // again.
        showToast(errorMessage);
    }

    /**
     * -1 means no reason has been picked yet and blocks saving. Values 1 to 6 match mRb1 to mRb6;
     * for example, tapping rb4 sets it to 4.
     */
    private int checkedType = -1;

    /**
     * The buttons are toggled by hand here, so exactly one stays checked and checkedType always
     * names it.
     */
    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5, R.id.rb6, R.id.save_tv})
    public void onViewClicked(View view) {
        // The branch is chosen by the clicked view's id, and any other id falls through without
        // effect. Only the seven listed ids are wired to this method.
        switch (view.getId()) {
            case R.id.rb1:
                mRb1.setChecked(true);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                mRb4.setChecked(false);
                mRb5.setChecked(false);
                mRb6.setChecked(false);
                checkedType = 1;
                break;
            case R.id.rb2:
                mRb2.setChecked(true);
                mRb1.setChecked(false);
                mRb3.setChecked(false);
                mRb4.setChecked(false);
                mRb5.setChecked(false);
                mRb6.setChecked(false);
                checkedType = 2;
                break;
            case R.id.rb3:
                mRb3.setChecked(true);
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb4.setChecked(false);
                mRb5.setChecked(false);
                mRb6.setChecked(false);
                checkedType = 3;
                break;
            case R.id.rb4:
                mRb4.setChecked(true);
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                mRb5.setChecked(false);
                mRb6.setChecked(false);
                checkedType = 4;
                break;
            case R.id.rb5:
                mRb5.setChecked(true);
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                mRb4.setChecked(false);
                mRb6.setChecked(false);
                checkedType = 5;
                break;
            case R.id.rb6:
                mRb6.setChecked(true);
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                mRb4.setChecked(false);
                mRb5.setChecked(false);
                checkedType = 6;
                break;
            case R.id.save_tv:
                // Only the reason is required. Empty feedback text or an empty phone number is not
                // checked and is sent as an empty string.
                if (checkedType == -1){
                    showToast("请选择反馈原因");
                    return;
                }
                // Stays empty only if checkedType were outside 1 to 6, which the cases above never
                // set.
                String reason = "";
                // The reason sent is the button's displayed label, not its number, so changing a
                // label's text changes what coupleBack receives. For example, checkedType 2 sends
                // mRb2's text.
                switch (checkedType) {
                    case 1:
                        reason=mRb1.getText().toString();
                        break;
                    case 2:
                        reason=mRb2.getText().toString();
                        break;
                    case 3:
                        reason=mRb3.getText().toString();
                        break;
                    case 4:
                        reason=mRb4.getText().toString();
                        break;
                    case 5:
                        reason=mRb5.getText().toString();
                        break;
                    case 6:
                        reason=mRb6.getText().toString();
                        break;
                }
                String info = mFeedbackEt.getText().toString();
                String phone = mPhoneEt.getText().toString();
                // The second argument is the tag that identifies this request in the presenter
                // callbacks, which in this class ignore it.
                mPresenter.post(HttpUtils.coupleBack(mId,reason,info,phone),"index/coupleBack");
                break;
        }
    }
}
