/*
 * Declares an empty request class with no fields or methods.
 */
package com.beldeno.gys.bean.teaminfo.request;

public class TeamDeviceAddRequestBean {
}
