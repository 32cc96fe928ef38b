/*
 * Empty payload type of the response from the /member/removeAccount endpoint.
 */
package com.tormevex.feature_common.bean.setting;

public class LogoutResultBean {
}
