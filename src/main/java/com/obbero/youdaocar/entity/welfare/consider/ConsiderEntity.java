/*
 * A car series card holding an image reference, the series name and the guide price as text.
 */
package com.obbero.youdaocar.entity.welfare.consider;

import java.io.Serializable;

public class ConsiderEntity implements Serializable {
    private String image;
    private String carSeriesName;
    /**
     * The price is a String, so it is displayed as is and must be parsed before any comparison.
     */
    private String guidePrice;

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

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
