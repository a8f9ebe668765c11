/*
 * Header row in the same indexed list as the brands. It carries a list of CarEntity items plus a
 * title tag and an index tag, both fixed at construction.
 */
package com.obbero.youdaocar.entity.choose;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 选车列表的头部：悬浮标题（空则不显示）和索引字母（空则不进索引条）
 */
public class ChooseCarHeaderEntity extends BaseIndexPinyinBean {
    private List<CarEntity> carList;
    private String suspensionTag;

    public ChooseCarHeaderEntity(List<CarEntity> carList, String suspensionTag, String indexTag) {
        this.carList = carList;
        this.suspensionTag = suspensionTag;
        // The index tag goes straight to the base class as given.
        setBaseIndexTag(indexTag);
    }

    public List<CarEntity> getCarList() {
        return carList;
    }

    @Override
    public String getTarget() {
        return suspensionTag;
    }

    /**
     * Always false for header rows. getTarget and getSuspensionTag both return the raw tag passed
     * to the constructor.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
