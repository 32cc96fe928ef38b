package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 获取团队核心人员信息
 */
public class TeamCoreMemberQueryRequestBean {

    /**
     * id picks the member to load; it stays 0 if unset.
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
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     * | 根据id查找|id|int|请求|id|
     */
}
