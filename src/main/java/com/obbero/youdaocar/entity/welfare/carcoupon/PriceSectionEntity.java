/*
 * One selectable price range with a label and integer bounds in units of ten thousand.
 */
package com.obbero.youdaocar.entity.welfare.carcoupon;

import java.io.Serializable;

/**
 * 价格区间（万），check 为选中的区间
 */
public class PriceSectionEntity implements Serializable {
    private String name;
    /**
     * Only the selection flag can change after construction; the name and both bounds stay fixed.
     */
    private boolean check;
    /**
     * For example, a range of 10 to 15 wan keeps min 10 and max 15.
     */
    private int min;
    private int max;

    public PriceSectionEntity(String name, boolean check, int min, int max) {
        this.name = name;
        this.check = check;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
