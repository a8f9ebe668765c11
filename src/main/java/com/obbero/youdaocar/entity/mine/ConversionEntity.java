/*
 * Serializable bean with a period id string, an int face value and an update-date string, read and
 * written through plain accessors.
 */
package com.obbero.youdaocar.entity.mine;

import java.io.Serializable;

public class ConversionEntity implements Serializable {
    private String periodId;
    /**
     * int defaulting to 0 when never set; no unit or range is checked here.
     */
    private int faceValue;
    private String updateDate;

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
