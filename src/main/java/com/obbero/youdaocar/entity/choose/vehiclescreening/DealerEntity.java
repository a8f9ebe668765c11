/*
 * Serializable bean for one dealer record made of three strings (name, address and phone), each
 * with a plain getter and setter. Nothing is checked, so any field stays null until it is set.
 */
package com.obbero.youdaocar.entity.choose.vehiclescreening;

import java.io.Serializable;

public class DealerEntity implements Serializable {
    private String dealerName;
    private String address;
    private String phone;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
