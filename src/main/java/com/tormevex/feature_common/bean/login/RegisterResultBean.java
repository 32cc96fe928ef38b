/*
 * Empty payload type of the register endpoint's response, shown through RegisterContract's view.
 */
package com.tormevex.feature_common.bean.login;

public class RegisterResultBean {
}
