package com.beldeno.gys.bean;

/**
 * 无参数的请求（请求体为空对象 {}）
 */
public class SimpleRequestBean extends com.tormevex.lib_gys.bean.SimpleRequestBean {
}
