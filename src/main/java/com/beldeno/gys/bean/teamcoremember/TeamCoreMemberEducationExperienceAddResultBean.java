package com.beldeno.gys.bean.teamcoremember;

/**
 * Holds no fields; an instance only marks that the call returned.
 */
public class TeamCoreMemberEducationExperienceAddResultBean {

    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
