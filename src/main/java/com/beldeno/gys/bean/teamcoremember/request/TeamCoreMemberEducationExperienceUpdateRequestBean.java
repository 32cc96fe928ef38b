package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 编辑团队核心人员教育经历
 */
public class TeamCoreMemberEducationExperienceUpdateRequestBean {
}
