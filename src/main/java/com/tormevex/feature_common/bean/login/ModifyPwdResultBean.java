/*
 * Empty payload type of the updatePwd endpoint's response and ModifyPwdContract's view.
 */
package com.tormevex.feature_common.bean.login;

public class ModifyPwdResultBean {
}
