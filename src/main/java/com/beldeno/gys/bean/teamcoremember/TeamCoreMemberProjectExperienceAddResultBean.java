package com.beldeno.gys.bean.teamcoremember;

/**
 * No fields, so an instance holds nothing beyond its type.
 */
public class TeamCoreMemberProjectExperienceAddResultBean {
    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
