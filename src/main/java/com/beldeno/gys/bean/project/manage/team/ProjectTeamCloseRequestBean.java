package com.beldeno.gys.bean.project.manage.team;

/**
 * 关闭队伍需求请求
 */
public class ProjectTeamCloseRequestBean {
}
