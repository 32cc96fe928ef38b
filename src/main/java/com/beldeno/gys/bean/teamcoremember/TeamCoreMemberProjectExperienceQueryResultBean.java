package com.beldeno.gys.bean.teamcoremember;

/**
 * Has no fields, so no project experience data lands here.
 */
public class TeamCoreMemberProjectExperienceQueryResultBean {
    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
