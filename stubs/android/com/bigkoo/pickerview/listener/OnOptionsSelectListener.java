// Stand-in for Android-PickerView's OnOptionsSelectListener (no android.support build of it is served): the confirmed wheel positions.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
