/*
 * Empty class with no fields, methods or declared constructor of its own.
 */
package com.tormevex.feature_common.bean.messagecenter;

public class MeResultBean {
}
