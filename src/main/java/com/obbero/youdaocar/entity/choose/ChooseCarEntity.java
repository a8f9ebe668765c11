/*
 * Brand row for the indexed list. It extends BaseIndexPinyinBean and adds an id, a name and a
 * logo.
 */
package com.obbero.youdaocar.entity.choose;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 品牌，按品牌名拼音排进 A-Z 索引
 */
public class ChooseCarEntity extends BaseIndexPinyinBean {
    private String id;
    private String brandName;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    @Override
    public String getTarget() {
        return brandName;
    }
}
