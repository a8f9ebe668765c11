/*
 * Serializable bean for one coupon held by a user, combining the coupon's own data (face value,
 * car series, region, dealer, time stamps) with the recipient's details and two int statuses,
 * mostly as plain getter and setter pairs. Two members break that pattern. isSelect is an extra
 * boolean that starts false. endTime is set as a long but read back as a dotted date string
 * produced by DateUtils.
 */
package com.obbero.youdaocar.entity.mine.mycoupon;

import com.jalravex.common.utils.DateUtils;

import java.io.Serializable;

public class MyCouponEntity implements Serializable {
    private long abortTime; //结束时间
    private long createDate; //创建时间
    private String createUser; //创建用户
    private int faceValue; //面值
    /**
     * Kept as a string even though it holds a count. Its accessors come out as getGetNumber and
     * setGetNumber, so bean tools see the property under the name getNumber.
     */
    private String getNumber; //车友人数
    private String seriesPic; //车款图片
    private String id;
    /**
     * Typed as Object, so any value a parser supplies is stored unchanged and callers must check
     * its type before use.
     */
    private Object isCollect;
    private int isOver; //过期
    private String mindCar; //意向车型
    private String mindDealer; //意向店
    private String mobile;//车友电话
    private String peopleName; //车友
    private String peopleRelation; //车友关系
    private String putRegion;//投放区县
    private String seriesId; //车款id
    private String seriesName; //车款名字
    /**
     * Stored next to isOver as a plain int. This class interprets neither value, so their codes
     * mean whatever the code that sets them gives them.
     */
    private int statue;
    private String userId;//用户id
    private String couponId;
    private String periodId;

    /**
     * The accessors are named isSelect and setSelect, so bean-based tools see a boolean property
     * called select. The field behind them, declared below, starts false until setSelect is
     * called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPeopleRelation() {
        return peopleRelation;
    }

    public void setPeopleRelation(String peopleRelation) {
        this.peopleRelation = peopleRelation;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public String getMindDealer() {
        return mindDealer;
    }

    public void setMindDealer(String mindDealer) {
        this.mindDealer = mindDealer;
    }

    public String getMindCar() {
        return mindCar;
    }

    public void setMindCar(String mindCar) {
        this.mindCar = mindCar;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public String getPutRegion() {
        return putRegion;
    }

    public void setPutRegion(String putRegion) {
        this.putRegion = putRegion;
    }

    public String getGetNumber() {
        return getNumber;
    }

    public void setGetNumber(String getNumber) {
        this.getNumber = getNumber;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    /**
     * Returns text, not the stored long, because the value passes through
     * DateUtils.date2DottedString on every call. An unset endTime of 0 is therefore still
     * formatted rather than reported as missing. The getter returns a String while the setter
     * takes a long, so a value read here cannot be passed straight back to setEndTime.
     */
    public String getEndTime() {
        return DateUtils.date2DottedString(endTime);
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Declared after its accessors, which Java allows anywhere in a class. It is kept apart from
     * abortTime, whose getter returns the raw long.
     */
    private long endTime;

    public long getAbortTime() {
        return abortTime;
    }

    public void setAbortTime(long abortTime) {
        this.abortTime = abortTime;
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Object getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Object isCollect) {
        this.isCollect = isCollect;
    }
}
