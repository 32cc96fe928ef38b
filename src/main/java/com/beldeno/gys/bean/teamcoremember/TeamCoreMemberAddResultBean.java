/*
 * Declares no fields or methods, only a comment table, so an instance carries no data.
 */
package com.beldeno.gys.bean.teamcoremember;

public class TeamCoreMemberAddResultBean {

    /**
     * 说明
     * |主要资源名称|jsonKey|数据类型|请求/返回|示例|描述|异常处理|
     * |--------|--------|--------|--------|--------|--------|--------|
     *
     * |--------|--------|--------|--------|--------|--------|--------|
     */
}
