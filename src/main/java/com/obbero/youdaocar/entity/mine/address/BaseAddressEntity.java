/*
 * Wraps one group of province entries in a serializable holder.
 */
package com.obbero.youdaocar.entity.mine.address;

import java.io.Serializable;
import java.util.List;

/**
 * 省份分组
 */
public class BaseAddressEntity implements Serializable {
    /**
     * Stays null until setList is called.
     */
    private List<AddressEntity> list;

    public List<AddressEntity> getList() {
        return list;
    }

    public void setList(List<AddressEntity> list) {
        this.list = list;
    }
}
