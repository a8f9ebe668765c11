/*
 * Groups a date string with a list of quick-read items, each pairing an ArticleVideoEntity with
 * wrapped lists of related series and coupons. Each wrapper holds one list, and the item classes
 * are empty subclasses. Series items reuse NewDetailEntity's banner-ready ListBeanX, and coupon
 * items reuse CarCouponEntity. Every level is a serializable plain bean, and any reference may be
 * null until set.
 */
package com.obbero.youdaocar.entity.home.youdao;

import com.obbero.youdaocar.entity.home.find.NewDetailEntity;
import com.obbero.youdaocar.entity.mine.mycollect.ArticleVideoEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的有道快读
 */
public class YoudaoEntity implements Serializable {
    /**
     * Held as text; nothing here parses it.
     */
    private String date;
    private List<FastReadingDtoListBean> fastReadingDtoList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FastReadingDtoListBean> getFastReadingDtoList() {
        return fastReadingDtoList;
    }

    public void setFastReadingDtoList(List<FastReadingDtoListBean> fastReadingDtoList) {
        this.fastReadingDtoList = fastReadingDtoList;
    }

    /**
     * 一条快读：文章、相关车系和现金券
     */
    public static class FastReadingDtoListBean implements Serializable {
        private ArticleVideoEntity articleVideoEntity;
        /**
         * A wrapper object, not a list; the series sit in its list field.
         */
        private CarSeriesEntityListBean carSeriesEntityList;
        /**
         * Also a wrapper; the coupons sit in its list field.
         */
        private CarCouponEntityBean carCouponEntity;

        public ArticleVideoEntity getArticleVideoEntity() {
            return articleVideoEntity;
        }

        public void setArticleVideoEntity(ArticleVideoEntity articleVideoEntity) {
            this.articleVideoEntity = articleVideoEntity;
        }

        public CarSeriesEntityListBean getCarSeriesEntityList() {
            return carSeriesEntityList;
        }

        public void setCarSeriesEntityList(CarSeriesEntityListBean carSeriesEntityList) {
            this.carSeriesEntityList = carSeriesEntityList;
        }

        public CarCouponEntityBean getCarCouponEntity() {
            return carCouponEntity;
        }

        public void setCarCouponEntity(CarCouponEntityBean carCouponEntity) {
            this.carCouponEntity = carCouponEntity;
        }

        public static class CarSeriesEntityListBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Empty subclass, so each series here takes its banner image from its series picture
             * and has no title.
             */
            public static class ListBean extends NewDetailEntity.CarListBean.ListBeanX {
            }
        }

        public static class CarCouponEntityBean implements Serializable {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Empty subclass adding nothing to CarCouponEntity.
             */
            public static class ListBeanX extends CarCouponEntity {
            }
        }
    }
}
