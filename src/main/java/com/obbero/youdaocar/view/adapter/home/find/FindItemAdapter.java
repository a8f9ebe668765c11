/*
 * Shows one image URL per grid cell for the three-image news rows built by FindAdapter and
 * NewDetailAdapter. Each image is loaded through GlideUtils.loadImageCircular, and its padding
 * depends on its column.
 */
package com.obbero.youdaocar.view.adapter.home.find;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 新闻item
 */
public class FindItemAdapter extends FastBaseAdapter<String> {
    public FindItemAdapter() {
        super(R.layout.home_find_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //图片

        ImageView imageView = helper.getView(R.id.img);
        GlideUtils.loadImageCircular(mContext, item, imageView);
        // Position modulo 3 gives the column in the three-column grid. Position 0 gets 5 px of
        // right padding, position 1 gets 5 px on both sides, and position 2 gets 5 px of left
        // padding. That makes each inner gap 10 px and leaves the outer edges flush.
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                imageView.setPadding(0, 0, 5, 0);
                break;
            case 1:
                imageView.setPadding(5, 0, 5, 0);
                break;
            case 2:
                imageView.setPadding(5, 0, 0, 0);
                break;
        }
    }
}
