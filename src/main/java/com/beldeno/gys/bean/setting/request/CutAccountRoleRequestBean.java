package com.beldeno.gys.bean.setting.request;

/**
 * 切换账号类型
 */
public class CutAccountRoleRequestBean {

    /***说明
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     * | 账号类型|type|integer|请求|
     */

    int type;

    /**
     * type is a primitive int, so an unset value reads 0, not null.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
