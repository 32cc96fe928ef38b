/*
 * Holds the phone string that the login, register, forgot and modify contracts' requestSms methods
 * receive.
 */
package com.tormevex.feature_common.bean.login.request;

public class SmsRequestBean {
  String phone;

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
