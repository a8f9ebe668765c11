/*
 * Serializable bean for one car series record, holding identity, naming, picture, price, origin
 * and sale-status fields plus creation and update stamps, each behind a plain getter and setter.
 * No accessor checks or converts its value, so the bean holds exactly what a caller or parser
 * sets. Reference fields start null, and the int and long fields start at 0 until set.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

import java.io.Serializable;

public class VehicleScreeningEntity implements Serializable {

    private String id;
    private String seriesName;
    private String brandId;
    private String seriesPic;
    /**
     * All three prices are kept as strings, so they hold whatever text was set and must be parsed
     * before any arithmetic or comparison.
     */
    private String marketPrice;
    private String suggestPrice;
    private String guidePrice;
    /**
     * Typed as Object, so any value a parser supplies, whether a string, array or map, is stored
     * as it is and callers must check its type before use. createUser and updateUser below follow
     * the same pattern.
     */
    private Object seriesDetailsPic;
    private String seriesOil;
    private String seriesCountry;
    private String carType;
    private String spell;
    /**
     * These are primitive ints, so an absent status reads as 0 rather than null and cannot be told
     * apart from an explicit 0.
     */
    private int saleStatus;
    private int newSaleStatus;
    /**
     * Stored as a raw long with no date handling in this class; like updateDate, it stays 0 when
     * never set.
     */
    private long createDate;
    private Object createUser;
    private long updateDate;
    private Object updateUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public Object getSeriesDetailsPic() {
        return seriesDetailsPic;
    }

    public void setSeriesDetailsPic(Object seriesDetailsPic) {
        this.seriesDetailsPic = seriesDetailsPic;
    }

    public String getSeriesOil() {
        return seriesOil;
    }

    public void setSeriesOil(String seriesOil) {
        this.seriesOil = seriesOil;
    }

    public String getSeriesCountry() {
        return seriesCountry;
    }

    public void setSeriesCountry(String seriesCountry) {
        this.seriesCountry = seriesCountry;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(int newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
