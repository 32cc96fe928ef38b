package com.beldeno.gys.bean.setting;

/**
 * 切换账号类型
 */
public class CutAccountRoleResultBean {

    /***无 说明***
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     */
}
