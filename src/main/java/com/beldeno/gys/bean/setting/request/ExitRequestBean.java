package com.beldeno.gys.bean.setting.request;

/**
 * 退出登录
 */
public class ExitRequestBean {

    /***说明
     *
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
