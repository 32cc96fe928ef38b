/*
 * Empty payload type of the readAll response and MessageCenterContract's read-all view callback.
 */
package com.tormevex.feature_common.bean.messagecenter;

public class MessageReadAllResultBean {
}
