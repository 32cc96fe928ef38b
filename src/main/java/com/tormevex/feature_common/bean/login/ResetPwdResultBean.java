/*
 * Empty payload type of the resetPwd endpoint's response and ResetPwdContract's view.
 */
package com.tormevex.feature_common.bean.login;

public class ResetPwdResultBean {
}
