package com.beldeno.gys.bean.teaminfo.detail;

/**
 * 取消关注
 */
public class TeamAttentionCancelResultBean {
}
