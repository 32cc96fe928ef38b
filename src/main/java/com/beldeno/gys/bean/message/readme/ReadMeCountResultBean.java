/*
 * Declares no fields, so an instance holds no count data of its own.
 */
package com.beldeno.gys.bean.message.readme;

public class ReadMeCountResultBean {
}
