/*
 * Binds each car model to a row showing its name and its reference price after a fixed label. A
 * row tap passes that model to the inherited listener.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.CarTypeEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class CarTypeContentAdapter extends FastBaseAdapter<CarTypeEntity.CarDtosBean> {
    public CarTypeContentAdapter() {
        super(R.layout.choose_car_type_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarTypeEntity.CarDtosBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // String concatenation renders a missing price as "null" after the label.
        helper.setText(R.id.price_tv, "指导价：" + item.getReferPrice());

        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is final so the anonymous handler can capture it. Each bind installs a
                // new handler for the row's current item.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
