package com.beldeno.gys.bean.teaminfo.request;

/**
 * 团队详细信息编辑请求
 */
public class TeamDetailInfoUpdateRequestBean {
}
