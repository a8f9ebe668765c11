/*
 * A province, city or district with an id and a display name, placed in the pinyin index through
 * the base bean; getTarget hands back the name, so the name is the text the index works from.
 */
package com.obbero.youdaocar.entity.mine.address;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 省、市或区，按名称拼音排进 A-Z 索引
 */
public class AddressEntity extends BaseIndexPinyinBean {
    private String id;
    private String name;

    public AddressEntity() {
    }

    public AddressEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returning the name ties each row's index letter to its display text.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
