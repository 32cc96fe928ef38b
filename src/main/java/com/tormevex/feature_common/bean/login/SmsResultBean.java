/*
 * Empty payload type of the sendSms response, passed to several contracts' showSmsData methods.
 */
package com.tormevex.feature_common.bean.login;

public class SmsResultBean {
}
