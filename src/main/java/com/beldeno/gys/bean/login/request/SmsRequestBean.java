/*
 * Carries the phone number for an SMS request; phone stays null until set.
 */
package com.beldeno.gys.bean.login.request;

public class SmsRequestBean {

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
