/*
 * Declares no fields, so an instance holds no result data of its own.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageReadAllResultBean {
}
