package com.beldeno.gys.bean.teamcoremember;

/**
 * Empty class; there is nothing to read back after an update.
 */
public class TeamCoreMemberProjectExperienceUpdateResultBean {
    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
