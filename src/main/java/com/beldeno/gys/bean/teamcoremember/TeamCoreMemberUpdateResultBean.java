package com.beldeno.gys.bean.teamcoremember;

/**
 * No fields, so an update reply leaves nothing here to read.
 */
public class TeamCoreMemberUpdateResultBean {

    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
