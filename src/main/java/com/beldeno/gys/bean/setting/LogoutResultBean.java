package com.beldeno.gys.bean.setting;

/**
 * 委托注销
 */
public class LogoutResultBean {

    /***说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
