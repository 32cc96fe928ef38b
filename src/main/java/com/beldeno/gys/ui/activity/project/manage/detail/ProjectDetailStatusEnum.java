/*
 * Pairs each project status code from the backend with the text shown for it; each constant keeps
 * both in final fields set by the constructor and read through getCode and getValue.
 */
package com.beldeno.gys.ui.activity.project.manage.detail;

/**
 * 项目状态（与项目管理列表请求的 status 相同）：0-未发布，1-已发布，-1-已停招
 */
public enum ProjectDetailStatusEnum {

    /**
     * 未发布
     */
    UNPUBLISHED(0, "未发布"),
    /**
     * 已发布（招募中）
     */
    PUBLISHED(1, "已发布"),
    /**
     * 已停招
     */
    STOPR_ECRUIT(-1, "已停招");

    private final int code;
    private final String value;

    ProjectDetailStatusEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * 后台返回的状态值
     */
    public int getCode() {
        return code;
    }

    /**
     * 页面显示的状态文字
     */
    public String getValue() {
        return value;
    }
}
