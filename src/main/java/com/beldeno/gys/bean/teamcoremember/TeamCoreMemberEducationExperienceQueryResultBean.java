package com.beldeno.gys.bean.teamcoremember;

/**
 * No fields here, so no education data can be read from it.
 */
public class TeamCoreMemberEducationExperienceQueryResultBean {
    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
