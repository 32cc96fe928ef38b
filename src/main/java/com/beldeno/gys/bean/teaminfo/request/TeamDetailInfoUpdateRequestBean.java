package com.beldeno.gys.bean.teaminfo.request;

public class TeamDetailInfoUpdateRequestBean {
}
