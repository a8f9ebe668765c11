/*
 * Serializable holder for a list of entries that each carry only a name string. getList returns
 * the stored list itself, which is null until setList runs.
 */
package com.obbero.youdaocar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索词
 */
public class CarHotBotList implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
