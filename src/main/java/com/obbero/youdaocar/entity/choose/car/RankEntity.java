/*
 * Option with a name and a selected flag. The flag starts false with either constructor and
 * changes only through setCheck.
 */
package com.obbero.youdaocar.entity.choose.car;

import java.io.Serializable;

/**
 * 条件选项，check 为是否选中
 */
public class RankEntity implements Serializable {
    private String name;
    private boolean check;

    /**
     * Leaves name null until setName is called.
     */
    public RankEntity() {
    }

    public RankEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
