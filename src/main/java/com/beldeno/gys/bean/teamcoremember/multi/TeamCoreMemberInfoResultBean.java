package com.beldeno.gys.bean.teamcoremember.multi;

/**
 * Field-less class; an instance carries no member data of its own.
 */
public class TeamCoreMemberInfoResultBean {

    /**
     * data无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
