/*
 * Serializable id and name pair.
 */
package com.obbero.youdaocar.entity;

import java.io.Serializable;

/**
 * 选择器的一个选项，滚轮显示 toString()
 */
public class ProvinceEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name alone, so the id never shows and a null name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
