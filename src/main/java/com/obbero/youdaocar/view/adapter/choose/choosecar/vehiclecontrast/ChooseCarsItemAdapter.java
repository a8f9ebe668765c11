/*
 * Binds only a click handler: tapping a row's base layout passes that row's entity to the
 * inherited listener, which ChooseCarsAdapter uses to forward the tap to its own listener.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseCarsEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ChooseCarsItemAdapter extends FastBaseAdapter<ChooseCarsEntity> {

    public ChooseCarsItemAdapter() {
        super(R.layout.choose_choose_cars_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseCarsEntity item) {
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so an adapter with no listener ignores clicks.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
