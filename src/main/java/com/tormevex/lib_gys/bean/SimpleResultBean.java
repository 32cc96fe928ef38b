/*
 * Empty result type with no fields or methods.
 */
package com.tormevex.lib_gys.bean;

public class SimpleResultBean {
}
