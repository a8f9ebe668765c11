/*
 * Labels up to four image-category tabs by adapter position with fixed titles and shows the
 * underline only on the first tab. The entity is not read, so the titles depend only on row order.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.BrandImageEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class BrandImageTitleAdapter extends FastBaseAdapter<BrandImageEntity> {

    public BrandImageTitleAdapter() {
        super(R.layout.choose_brand_image_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandImageEntity item) {
        // Positions 0 to 3 each set a title and the underline state. Any later position falls to
        // the default and sets neither, so a reused view keeps the text and underline it last had.
        switch (helper.getAdapterPosition()) {
            case 0:
                // setGone(id, true) makes the underline visible; the other cases pass false to
                // remove it.
                helper.setGone(R.id.indicator_underline_v, true);
                helper.setText(R.id.title_tv, "外观");
                break;
            case 1:
                helper.setText(R.id.title_tv, "内饰");
                helper.setGone(R.id.indicator_underline_v, false);
                break;
            case 2:
                helper.setText(R.id.title_tv, "空间");
                helper.setGone(R.id.indicator_underline_v, false);
                break;
            case 3:
                helper.setText(R.id.title_tv, "官方");
                helper.setGone(R.id.indicator_underline_v, false);
                break;
            default:
                break;
        }
    }
}
