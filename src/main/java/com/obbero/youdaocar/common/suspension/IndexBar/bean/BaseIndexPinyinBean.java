/*
 * Holds the tag and pinyin that the index bar and section headers read. Entries returning false
 * from isNeedToPinyin are skipped by DataHelper, so they must set both values themselves before
 * sorting compares the pinyin.
 */
package com.obbero.youdaocar.common.suspension.IndexBar.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 索引条和悬浮标题的数据基类：IndexBar 按 getTarget() 的拼音给出索引字母并排序，
 * SuspensionDecoration 在 getSuspensionTag() 变化处画分组标题
 */
public abstract class BaseIndexPinyinBean implements Serializable {
    private String baseIndexTag;//索引字母
    private String baseIndexPinyin;//排序用的拼音

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /**
     * 需要转成拼音的文字
     */
    public abstract String getTarget();

    /**
     * 头部数据自带索引，不转拼音
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * 悬浮分组标题
     */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    /**
     * An entry with a null or empty tag shows no section header.
     */
    public boolean isShowSuspension() {
        return !TextUtils.isEmpty(getSuspensionTag());
    }
}
