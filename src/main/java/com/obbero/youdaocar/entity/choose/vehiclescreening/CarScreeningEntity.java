/*
 * Extends VehicleScreeningEntity with one int count, which is 0 until setCarNumber runs.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

/**
 * 条件选车结果：车系加在售车款数
 */
public class CarScreeningEntity extends VehicleScreeningEntity {
    private int carNumber;

    public int getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(int carNumber) {
        this.carNumber = carNumber;
    }
}
