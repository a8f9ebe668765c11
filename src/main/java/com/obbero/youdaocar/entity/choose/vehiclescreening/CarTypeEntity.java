/*
 * Holds one year string, its car entries and a click flag marking it chosen. Each CarDtosBean
 * holds a car's id, name and reference price as strings. VehicleScreeningDetailEntity subclasses
 * that nested bean.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

import java.io.Serializable;
import java.util.List;

/**
 * 一个年款和它的车款，click 为选中的年款
 */
public class CarTypeEntity implements Serializable {
    private String year;
    private List<CarDtosBean> carDtos;
    /**
     * False by default. This class has no rule that only one year is clicked, so whoever sets it
     * must keep that.
     */
    private boolean click;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<CarDtosBean> getCarDtos() {
        return carDtos;
    }

    public void setCarDtos(List<CarDtosBean> carDtos) {
        this.carDtos = carDtos;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public static class CarDtosBean implements Serializable {
        private String carId;
        private String name;
        /**
         * Held as text, not a number.
         */
        private String referPrice;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }
    }
}
