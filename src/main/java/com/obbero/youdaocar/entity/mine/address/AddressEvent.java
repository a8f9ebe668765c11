/*
 * Carries a chosen province, city and district together with a type code naming the screen that
 * asked for them; all four values are set once in the constructor and are only read after that.
 */
package com.obbero.youdaocar.entity.mine.address;

import java.io.Serializable;

/**
 * 选好的地区，type 0 个人资料，1 筛选投放区县
 */
public class AddressEvent implements Serializable {
    /**
     * The class comment names only two codes: 0 for personal details and 1 for the district
     * filter.
     */
    private int type;
    private String provinceName;
    private String cityName;
    private String areaName;

    public AddressEvent(int type, String provinceName, String cityName, String areaName) {
        this.type = type;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }

    public int getType() {
        return type;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }
}
