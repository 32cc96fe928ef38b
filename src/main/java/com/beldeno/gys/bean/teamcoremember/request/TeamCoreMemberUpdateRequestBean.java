package com.beldeno.gys.bean.teamcoremember.request;

public class TeamCoreMemberUpdateRequestBean {
}
