/*
 * Serializable brand record holding an id, a display name and a logo string, each read and written
 * through plain accessors with no checks.
 */
package com.obbero.youdaocar.entity.choose;

import java.io.Serializable;

public class CarEntity implements Serializable {
    private String brandId;
    private String brandName;
    /**
     * A plain string; this class does not load or check it.
     */
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
