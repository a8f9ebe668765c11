/*
 * Fills each dealer row with the dealer's name, address and phone number; the rows have no click
 * handling.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.DealerEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class DealerAdapter extends FastBaseAdapter<DealerEntity> {

    public DealerAdapter() {
        super(R.layout.choose_dealer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerEntity item) {
        // The calls chain because BRVAH's setText returns the same holder.
        helper.setText(R.id.name_tv, item.getDealerName())
                .setText(R.id.content_tv, item.getAddress())
                .setText(R.id.phone_tv, item.getPhone());
    }
}
