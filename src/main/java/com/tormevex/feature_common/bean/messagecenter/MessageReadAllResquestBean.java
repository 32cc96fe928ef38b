/*
 * Empty class; the read-all endpoint and the presenter's read-all method take no arguments.
 */
package com.tormevex.feature_common.bean.messagecenter;

public class MessageReadAllResquestBean {
}
