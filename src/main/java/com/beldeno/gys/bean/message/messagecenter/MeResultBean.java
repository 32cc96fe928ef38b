package com.beldeno.gys.bean.message.messagecenter;

/**
 * 功能描述: 关注我的
 */
public class MeResultBean {
}
