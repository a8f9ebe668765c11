/*
 * Binds each model under a year group to a row with its name, its labelled reference price and
 * three action buttons. A tap on the row body goes through the inherited clickListener helper. The
 * calculator_tv, low_price and add_pk_tv buttons call calculator, lowPrice and addPk on the
 * listener given to setListener. The listener is looked up on each tap, so it can be set or
 * replaced after binding, and while it is null the buttons do nothing.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningDetailEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class VehicleScreeningContentAdapter extends FastBaseAdapter<VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean> {
    public VehicleScreeningContentAdapter() {
        super(R.layout.choose_vehicle_screening_detail_content_item);
    }

    /**
     * Receives the three button actions; it stays null until setListener is called.
     */
    private listener mListener;

    @Override
    protected void convert(BaseViewHolder helper, final VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean item) {
        helper.setText(R.id.param_tv2, item.getName() + "")
                .setText(R.id.price_tv, "指导价：" + item.getReferPrice());

        clickListener(helper, R.id.base_ll, item);
        helper.getView(R.id.calculator_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.calculator(item);
                }
            }
        });
        helper.getView(R.id.low_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.lowPrice(item);
                }
            }
        });
        helper.getView(R.id.add_pk_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.addPk(item);
                }
            }
        });
    }

    public void setListener(listener listener) {
        mListener = listener;
    }

    /**
     * Each method receives the row's item, so one callback object can serve all three buttons for
     * every row.
     */
    public interface listener {
        public void calculator(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean item);

        public void lowPrice(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean item);

        public void addPk(VehicleScreeningDetailEntity.CarCarDtosBean.CarDtosBean item);
    }

}
