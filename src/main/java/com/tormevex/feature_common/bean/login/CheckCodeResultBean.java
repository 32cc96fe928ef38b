/*
 * Empty payload type of the BaseBean response from the checkCode endpoint.
 */
package com.tormevex.feature_common.bean.login;

public class CheckCodeResultBean {
}
