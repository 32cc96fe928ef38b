/*
 * Declares no fields or methods, so an instance carries no data of its own beyond its type.
 */
package com.beldeno.gys.bean.teamcoremember;

public class TeamCoreMemberDeleteResultBean {
    /**
     * 说明
     * 无返回值
     * |主要资源名称|jsonKey|数据类型|请求/返回|示例|描述|异常处理|
     * |--------|--------|--------|--------|--------|--------|--------|
     * |--------|--------|--------|--------|--------|--------|--------|
     */
}
