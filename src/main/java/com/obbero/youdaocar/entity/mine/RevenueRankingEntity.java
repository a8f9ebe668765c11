/*
 * Holds one row of a weekly income ranking: a position, an avatar image reference, a nickname and
 * the week's income, each read and written through a plain getter and setter pair.
 */
package com.obbero.youdaocar.entity.mine;

import java.io.Serializable;

public class RevenueRankingEntity implements Serializable {
    private int rank;
    private String headImage;
    private String nickName;
    /**
     * Income is kept as a String, so it is shown exactly as received, and any sum or ordering on
     * it needs parsing first.
     */
    private String weekIncome;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWeekIncome() {
        return weekIncome;
    }

    public void setWeekIncome(String weekIncome) {
        this.weekIncome = weekIncome;
    }
}
