/*
 * Serializable bean holding a single image string behind a plain getter and setter.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

import java.io.Serializable;

public class BrandImageEntity implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
