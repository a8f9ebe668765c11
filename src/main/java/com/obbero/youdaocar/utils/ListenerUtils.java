/*
 * Static helpers for login-style input fields. One toggles an EditText between masked and visible
 * password input and swaps the eye icon to match. The other shows or hides a clear-text button
 * depending on whether the text is empty. Neither keeps state: each call reads the view's current
 * state, so they suit a click handler and a text watcher respectively.
 */
package com.obbero.youdaocar.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obbero.youdaocar.R;

public class ListenerUtils {

    /**
     * 登录界面 眼睛内容查看
     */
    public static void editViewListener(EditText et_password, ImageView iv_password) {
        // Uses the login screen's show and hide icons for the four-argument overload.
        editViewListener(et_password, iv_password, R.mipmap.login_icon_show, R.mipmap.login_icon_hide);
    }

    /**
     * EditText 眼睛内容查看
     *
     * @param et_password EditText text
     * @param iv_password ImageView icon
     * @param showIcon    iv 显示icon
     * @param hideIcon    iv 隐藏icon
     */
    public static void editViewListener(EditText et_password, ImageView iv_password, int showIcon, int hideIcon) {
        // The check compares the whole input type to the bare visible-password variation, so any
        // other value, such as the masked TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, goes to
        // the visible branch; after that the value matches exactly and the next call masks again.
        if (et_password.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_password.setImageResource(showIcon);
        } else {
            // Masking sets the text class bit together with the password variation, so the
            // two-state toggle alternates between exactly these two values.
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_password.setImageResource(hideIcon);
        }
        //切换后将EditText光标置于末尾
        String text = et_password.getText().toString();
        // Skipped for empty text; otherwise the cursor lands after the last character, e.g. "abc"
        // gives selection 3.
        if (!TextUtils.isEmpty(text)) {
            et_password.setSelection(text.length());
        }
    }

    /**
     * 设置ImageView点击一键清除
     *
     * @param s 文字
     * @param v 叉号
     */
    public static void afterTextChanged(Editable s, ImageView v) {
        // An INVISIBLE button with non-empty text matches neither branch and stays INVISIBLE; only
        // GONE is promoted to VISIBLE, and any empty or null text hides it as GONE.
        if (!TextUtils.isEmpty(s) && v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(s)) {
            v.setVisibility(View.GONE);
        }
    }
}
