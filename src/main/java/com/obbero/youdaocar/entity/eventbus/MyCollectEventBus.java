package com.obbero.youdaocar.entity.eventbus;

import java.io.Serializable;

/**
 * 清空收藏的第 id 页（0 现金券，1 文章视频）；不带 id 时只切换排序，不清空任何一页
 */
public class MyCollectEventBus implements Serializable {
    private int id = -1;

    public MyCollectEventBus() {
    }

    public MyCollectEventBus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
