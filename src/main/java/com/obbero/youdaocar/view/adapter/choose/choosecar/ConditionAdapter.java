/*
 * Binds each condition entry to a row that shows its name and hands the tapped entry to the click
 * listener inherited from FastBaseAdapter.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.car.ConditionEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ConditionAdapter extends FastBaseAdapter<ConditionEntity> {

    public ConditionAdapter() {
        super(R.layout.choose_vehicle_screening_more_condition_layout3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConditionEntity item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the row is bound, so it can
                // be set after the list is filled. While it is null a tap does nothing.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
