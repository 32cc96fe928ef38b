package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 新增团队核心人员教育经历
 */
public class TeamCoreMemberEducationExperienceAddRequestBean {
}
