/*
 * Head row of the province list, carrying a list of city names and opting out of pinyin indexing.
 */
package com.obbero.youdaocar.entity.mine.address;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份列表的头部：定位到的省份
 */
public class AddressHeaderEntity extends BaseIndexPinyinBean {
    /**
     * There is no setter, so callers fill the list through the live reference that getCityList
     * returns.
     */
    private List<String> cityList = new ArrayList<>();

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        return "";
    }

    /**
     * With an empty target and this flag false, no pinyin is derived for the head row.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
