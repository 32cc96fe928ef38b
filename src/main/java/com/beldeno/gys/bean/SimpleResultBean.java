package com.beldeno.gys.bean;

/**
 * 无内容的返回结果
 */
public class SimpleResultBean extends com.tormevex.lib_gys.bean.SimpleResultBean {
}
