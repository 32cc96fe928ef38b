package com.beldeno.gys.bean.teaminfo.request;

/**
 * 团队详细信息查询请求
 */
public class TeamDetailInfoQueryRequestBean {
}
