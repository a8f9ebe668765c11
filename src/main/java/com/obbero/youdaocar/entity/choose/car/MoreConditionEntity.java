/*
 * Pairs a category name with its RankEntity options, both set at construction. getRank returns
 * that same list, so setting an option's check flag changes it in place.
 */
package com.obbero.youdaocar.entity.choose.car;

import java.io.Serializable;
import java.util.List;

/**
 * 更多条件的一组：类别名和可选项
 */
public class MoreConditionEntity implements Serializable {
    private String typeName;
    private List<RankEntity> rank;

    public MoreConditionEntity(String typeName, List<RankEntity> rank) {
        this.typeName = typeName;
        this.rank = rank;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<RankEntity> getRank() {
        return rank;
    }
}
