/*
 * Groups a date string with the series launched on it. Each ListCarLaunchBean carries an image, a
 * series name and a guiding price, all as strings. Both levels are serializable plain beans with
 * no checks.
 */
package com.obbero.youdaocar.entity.choose.vehiclecontrast;

import java.io.Serializable;
import java.util.List;

/**
 * 新车上市：一天和当天上市的车系
 */
public class NewCarMarketEntity implements Serializable {
    /**
     * Kept as text; no parsing or formatting happens here.
     */
    private String date;
    private List<ListCarLaunchBean> listCarLaunch;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListCarLaunchBean> getListCarLaunch() {
        return listCarLaunch;
    }

    public void setListCarLaunch(List<ListCarLaunchBean> listCarLaunch) {
        this.listCarLaunch = listCarLaunch;
    }

    public static class ListCarLaunchBean implements Serializable {
        private String image;
        private String carSeriesName;
        /**
         * Held as a string, so its format is whatever the data provides.
         */
        private String guidingPrice;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public String getGuidingPrice() {
            return guidingPrice;
        }

        public void setGuidingPrice(String guidingPrice) {
            this.guidingPrice = guidingPrice;
        }
    }
}
