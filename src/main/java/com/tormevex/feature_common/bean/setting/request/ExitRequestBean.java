/*
 * Empty class with no fields; the /member/logout endpoint itself takes a prebuilt request body.
 */
package com.tormevex.feature_common.bean.setting.request;

public class ExitRequestBean {
}
