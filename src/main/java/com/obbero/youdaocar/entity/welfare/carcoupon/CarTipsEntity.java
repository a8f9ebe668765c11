/*
 * Serializable holder for a single tip title, with one getter and one setter.
 */
package com.obbero.youdaocar.entity.welfare.carcoupon;

import java.io.Serializable;

public class CarTipsEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
