/*
 * Serializable message object wrapping one boolean, delectType. The no-argument constructor leaves
 * it false, the other constructor sets it, and the setter can change it later.
 */
package com.obbero.youdaocar.entity.eventbus;

import java.io.Serializable;

public class MyCouponDeleteDataEvent implements Serializable {
    private boolean delectType;

    public MyCouponDeleteDataEvent() {
    }

    public MyCouponDeleteDataEvent(boolean delectType) {
        this.delectType = delectType;
    }

    public boolean isDelectType() {
        return delectType;
    }

    public void setDelectType(boolean delectType) {
        this.delectType = delectType;
    }
}
