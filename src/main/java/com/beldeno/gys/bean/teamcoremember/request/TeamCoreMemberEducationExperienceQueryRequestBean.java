/*
 * Request holding a single int id, which stays 0 unless setId is called; nothing here checks its
 * range or sign.
 */
package com.beldeno.gys.bean.teamcoremember.request;

public class TeamCoreMemberEducationExperienceQueryRequestBean {

    /**
     *
     * 说明 根据id查询学历
     * |主要资源名称|jsonKey|数据类型|请求/返回|示例|描述|异常处理|
     * |--------|--------|--------|--------|--------|--------|--------|
     * |资源key|id|int|请求|id|主键id|主键id不存在
     * |--------|--------|--------|--------|--------|--------|--------|
     */

    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
