package com.beldeno.gys.bean.teaminfo.detail;

/**
 * 添加关注结果
 */
public class TeamAttentionResultBean {
}
