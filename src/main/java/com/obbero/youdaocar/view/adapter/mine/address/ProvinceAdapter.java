/*
 * Lists provinces from a caller-supplied list through CommonAdapter and reports a tapped name's
 * AddressEntity to an optional listener. The caller registers that listener through
 * setOnFastItemClickListener; until it does, taps on the name do nothing.
 */
package com.obbero.youdaocar.view.adapter.mine.address;

import android.content.Context;
import android.view.View;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.jalravex.common.widgets.recyclerview.CommonAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<AddressEntity> {
    public onFastItemClickListener mOnFastItemClickListener;

    public ProvinceAdapter(Context context, List<AddressEntity> datas) {
        super(context, R.layout.mine_select_province_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final AddressEntity addressEntity) {
        holder.setText(R.id.city_tv, addressEntity.getName());

        // A new listener is attached on every bind, replacing the one from the row's previous
        // item, so a recycled view reports the entity it now shows.
        holder.getView(R.id.city_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be tapped safely before any listener has been
                // registered.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(addressEntity);
                }
            }
        });
    }

    /**
     * Callback that receives the AddressEntity whose name text was tapped.
     */
    public interface onFastItemClickListener {
        void onItemClick(AddressEntity addressEntity);
    }

    public void setOnFastItemClickListener(onFastItemClickListener onFastItemClickListener) {
        this.mOnFastItemClickListener = onFastItemClickListener;
    }
}
