/*
 * Empty payload type of the response from the /member/logout endpoint.
 */
package com.tormevex.feature_common.bean.setting;

public class ExitResultBean {
}
