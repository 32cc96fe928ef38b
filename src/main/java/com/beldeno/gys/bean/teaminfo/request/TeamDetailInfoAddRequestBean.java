package com.beldeno.gys.bean.teaminfo.request;

/**
 * 团队详细信息添加请求
 */
public class TeamDetailInfoAddRequestBean {
}
