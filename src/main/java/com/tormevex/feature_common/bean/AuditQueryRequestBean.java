/*
 * Empty request type with no fields; AuditQueryContract's Presenter accepts it for the audit
 * query.
 */
package com.tormevex.feature_common.bean;

public class AuditQueryRequestBean {
}
