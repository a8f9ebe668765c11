/*
 * Collects a series' detail data: a reference price string, car ids, one CarCouponEntity, cars
 * grouped by year and a page of FindNewEntity articles. CarCarDtosBean has the same shape as
 * CarTypeEntity but names its flag check. Its CarDtosBean adds nothing to
 * CarTypeEntity.CarDtosBean, so car entries share one shape across both beans. All types are
 * serializable plain beans, and every reference stays null until set.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 车系详情：指导价、车款、现金券、各年款车款和推荐文章
 */
public class VehicleScreeningDetailEntity implements Serializable {
    /**
     * Series-level price held as text, separate from each car entry's referPrice.
     */
    private String referprice;
    /**
     * A separate list of strings; nothing here ties it to the ids inside carCarDtos.
     */
    private List<String> carIdList;
    private CarCouponEntity carCoupon;
    private List<CarCarDtosBean> carCarDtos;
    private IndexTextDtoPageInfoBean indexTextDtoPageInfo;

    public String getReferprice() {
        return referprice;
    }

    public void setReferprice(String referprice) {
        this.referprice = referprice;
    }

    public List<String> getCarIdList() {
        return carIdList;
    }

    public void setCarIdList(List<String> carIdList) {
        this.carIdList = carIdList;
    }

    public CarCouponEntity getCarCoupon() {
        return carCoupon;
    }

    public void setCarCoupon(CarCouponEntity carCoupon) {
        this.carCoupon = carCoupon;
    }

    public List<CarCarDtosBean> getCarCarDtos() {
        return carCarDtos;
    }

    public void setCarCarDtos(List<CarCarDtosBean> carCarDtos) {
        this.carCarDtos = carCarDtos;
    }

    public IndexTextDtoPageInfoBean getIndexTextDtoPageInfo() {
        return indexTextDtoPageInfo;
    }

    public void setIndexTextDtoPageInfo(IndexTextDtoPageInfoBean indexTextDtoPageInfo) {
        this.indexTextDtoPageInfo = indexTextDtoPageInfo;
    }

    /**
     * 一个年款，check 为选中的年款
     */
    public static class CarCarDtosBean implements Serializable {
        private String year;
        private List<CarDtosBean> carDtos;
        /**
         * False by default; nothing here limits how many years are checked at once.
         */
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Empty subclass, so it is a distinct type with the same id, name and price fields.
         */
        public static class CarDtosBean extends CarTypeEntity.CarDtosBean {
        }
    }

    /**
     * Wraps only the article list, so readers check the wrapper and then its list for null.
     */
    public static class IndexTextDtoPageInfoBean implements Serializable {
        private List<FindNewEntity> list;

        public List<FindNewEntity> getList() {
            return list;
        }

        public void setList(List<FindNewEntity> list) {
            this.list = list;
        }
    }
}
