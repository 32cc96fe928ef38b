/*
 * Empty serializable base type for response beans, with no fields.
 */
package com.common.lib_base.common.http.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {

}
