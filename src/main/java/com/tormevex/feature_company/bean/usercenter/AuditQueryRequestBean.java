/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.tormevex.feature_company.bean.usercenter;

public class AuditQueryRequestBean {


}
