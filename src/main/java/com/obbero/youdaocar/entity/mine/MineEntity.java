/*
 * Serializable bean for a user profile summary: nickname and head image strings plus four int
 * fields (couponNumber, faceValue, overdue and messageNumber), each behind a plain getter and
 * setter with no checks.
 */
package com.obbero.youdaocar.entity.mine;

import java.io.Serializable;

public class MineEntity implements Serializable {

    private String nickName;
    private String headImage;
    /**
     * These are plain ints, so each value starts at 0 and an absent value cannot be told from a
     * real 0. Nothing here stops negative values.
     */
    private int couponNumber;
    private int faceValue;
    private int overdue;
    private int messageNumber;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }
}
