/*
 * Fills each mine_message_item row from a MessageEntity with title, creation time and content,
 * hides the state label, and passes the detail area and the item to the base adapter's
 * clickListener.
 */
package com.obbero.youdaocar.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.MessageEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class MessageCenterAdapter extends FastBaseAdapter<MessageEntity> {
    public MessageCenterAdapter() {
        super(R.layout.mine_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        // Prefixing "" turns the title and date into Strings before setText; a null value shows as
        // the text "null".
        helper.setText(R.id.title_tv, "" + item.getMessageTitle())
                .setText(R.id.time_tv, "" + item.getCreateDate())
                .setText(R.id.message_tv, item.getContent())
                .setText(R.id.state_tv, "")
                .setGone(R.id.state_tv, false);

        clickListener(helper, R.id.detail_rl, item);
    }
}
