/*
 * Load-more footer that reuses DefaultHeader's padded spinner under the distinct type that
 * SpringView.setFooter requires.
 */
package com.jalravex.common.common.springview.container;

import android.content.Context;

/**
 * 上拉加载尾：与刷新头同样的进度圈
 */
public class DefaultFooter extends DefaultHeader {
    public DefaultFooter(Context context) {
        super(context);
    }
}
