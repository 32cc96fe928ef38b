/*
 * Empty result type with no fields; an instance carries no data.
 */
package com.beldeno.gys.bean.report;

public class ReportResultBean {
}
