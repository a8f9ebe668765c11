/*
 * Id and name pair fixed in the constructor. Only the name has a getter here.
 */
package com.obbero.youdaocar.entity.choose.car;

import java.io.Serializable;

/**
 * 选车条件
 */
public class ConditionEntity implements Serializable {
    private int id;
    private String name;

    public ConditionEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
