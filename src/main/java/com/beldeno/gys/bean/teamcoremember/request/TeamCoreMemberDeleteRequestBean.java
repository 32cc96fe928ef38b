package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 删除团队核心人员
 */
public class TeamCoreMemberDeleteRequestBean {

    /**
     * Primitive id, so it defaults to 0 when setId is never called.
     */
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * 说明
     * 无返回值
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     * | 根据id删除|id|int|请求|id|
     */
}
