/*
 * Serializable data for one car coupon: its id, issue, brand and series, end time, face value and
 * image, with a getter and setter for each field.
 */
package com.obbero.youdaocar.entity.welfare.carcoupon;

import java.io.Serializable;

public class CarCouponEntity implements Serializable {
    private String id;
    /**
     * Kept as a String, so it can be placed into display text without conversion.
     */
    private String periodId;
    private String brand;
    private String series;
    /**
     * The end time is text, so comparing two of them as strings gives the right order only when
     * both use the same zero-padded, year-first layout.
     */
    private String endTime;
    /**
     * The face value is an int; when it is displayed, a unit such as 元 has to be appended.
     */
    private int faceValue;
    private String couponImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }
}
