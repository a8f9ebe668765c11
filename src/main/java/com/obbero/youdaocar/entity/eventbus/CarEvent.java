/*
 * Immutable event carrying a type code and a car name, and optionally a region and a min/max pair.
 * The two-argument constructor leaves region null and both bounds 0.
 */
package com.obbero.youdaocar.entity.eventbus;

import java.io.Serializable;

/**
 * 选中品牌（type 0、2）或筛选条件（type 1）
 */
public class CarEvent implements Serializable {
    private int type;
    private String carName;
    private String putRegion;
    private int min;
    private int max;

    public CarEvent(int type, String carName) {
        this.type = type;
        this.carName = carName;
    }

    /**
     * Runs the two-argument constructor first, then sets the extra fields. min and max are stored
     * as given, with no check on their order.
     */
    public CarEvent(int type, String carName, String putRegion, int min, int max) {
        this(type, carName);
        this.putRegion = putRegion;
        this.min = min;
        this.max = max;
    }

    public int getType() {
        return type;
    }

    public String getCarName() {
        return carName;
    }

    public String getPutRegion() {
        return putRegion;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
