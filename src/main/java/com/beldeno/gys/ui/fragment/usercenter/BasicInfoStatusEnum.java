/*
 * Maps each audit flag code the backend sends for company or team basic info to the label shown on
 * screen, keeping both in final fields read through getCode and getValue.
 */
package com.beldeno.gys.ui.fragment.usercenter;

/**
 * 企业、队伍基础信息的审核状态（companyCheckFlag / teamCheckFlag）：
 * -1 未完善基础信息，0 待审核，1 审核通过，2 驳回，3 审核中
 */
public enum BasicInfoStatusEnum {

    /**
     * 未完善基础信息
     */
    NONE_INFO(-1, "未完善信息"),
    /**
     * 待审核
     */
    AUDIT(0, "待审核"),
    /**
     * 审核通过
     */
    PASS(1, "审核通过"),
    /**
     * 驳回
     */
    REJECT(2, "审核驳回"),
    /**
     * 审核中
     */
    AUDIT_WAIT(3, "审核中");

    /**
     * Codes run from -1 to 3 with no gaps, one constant for each.
     */
    private final int code;
    private final String value;

    BasicInfoStatusEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * 后台返回的审核标志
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
