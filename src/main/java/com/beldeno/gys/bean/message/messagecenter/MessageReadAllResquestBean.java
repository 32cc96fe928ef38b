/*
 * Declares no fields, so an instance carries no request data of its own.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageReadAllResquestBean {
}
