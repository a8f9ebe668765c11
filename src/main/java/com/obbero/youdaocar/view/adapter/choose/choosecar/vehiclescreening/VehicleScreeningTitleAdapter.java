/*
 * Renders the year tabs of a screening detail and underlines the tab whose item is checked. A tap
 * on an unchecked tab's title is reported to the inherited item listener.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningDetailEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class VehicleScreeningTitleAdapter extends FastBaseAdapter<VehicleScreeningDetailEntity.CarCarDtosBean> {

    public VehicleScreeningTitleAdapter() {
        super(R.layout.choose_models_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VehicleScreeningDetailEntity.CarCarDtosBean item) {
        if (item.isCheck()) {
            helper.setGone(R.id.indicator_underline_v, true);
        } else {
            helper.setGone(R.id.indicator_underline_v, false);
        }
        helper.setText(R.id.title_tv, item.getYear() + "");
        // Only the title text is clickable here, not the whole row as in CarTypeTitleAdapter.
        helper.getView(R.id.title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the year already selected returns early, so the listener fires only
                // when the selection would change. This adapter never sets isCheck itself, so the
                // underline moves only after the caller updates the flags and rebinds.
                if (item.isCheck()) {
                    return;
                }
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
