/*
 * Groups an article with two wrapped lists: related series in CarListBean and related articles in
 * ArticleListBean. Each wrapper only holds a list, so readers check the wrapper and then its list
 * for null. ListBeanX lets a series feed the banner library by pointing its image at the series
 * picture.
 */
package com.obbero.youdaocar.entity.home.find;

import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningEntity;
import com.obbero.youdaocar.entity.mine.mycollect.ArticleVideoEntity;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 文章详情：文章、相关车系和相关文章
 */
public class NewDetailEntity implements Serializable {
    private ArticleVideoEntity articleVideo;
    private CarListBean carList;
    private ArticleListBean articleList;

    public ArticleVideoEntity getArticleVideo() {
        return articleVideo;
    }

    public void setArticleVideo(ArticleVideoEntity articleVideo) {
        this.articleVideo = articleVideo;
    }

    public CarListBean getCarList() {
        return carList;
    }

    public void setCarList(CarListBean carList) {
        this.carList = carList;
    }

    public ArticleListBean getArticleList() {
        return articleList;
    }

    public void setArticleList(ArticleListBean articleList) {
        this.articleList = articleList;
    }

    public static class CarListBean implements Serializable {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * 车系卡片，轮播显示车系图
         */
        public static class ListBeanX extends VehicleScreeningEntity implements BaseBannerInfo {
            /**
             * Returns getSeriesPic from VehicleScreeningEntity, so a series with no picture gives
             * a null banner image.
             */
            @Override
            public Object getXBannerUrl() {
                return getSeriesPic();
            }

            /**
             * Always null, so the banner gets no title text.
             */
            @Override
            public String getXBannerTitle() {
                return null;
            }
        }
    }

    public static class ArticleListBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Empty subclass kept as its own type; all of its fields come from FindNewEntity.
         */
        public static class ListBean extends FindNewEntity {
        }
    }
}
