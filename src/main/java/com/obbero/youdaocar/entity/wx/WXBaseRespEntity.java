/*
 * Serializable holder for a single code string, with a getter and a setter.
 */
package com.obbero.youdaocar.entity.wx;

import java.io.Serializable;

public class WXBaseRespEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
