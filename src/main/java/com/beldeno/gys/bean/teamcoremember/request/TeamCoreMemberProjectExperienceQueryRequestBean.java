/*
 * Request holding one int id, defaulting to 0; the setter accepts any value including negatives.
 */
package com.beldeno.gys.bean.teamcoremember.request;

public class TeamCoreMemberProjectExperienceQueryRequestBean {
    /**
     * 说明(根据id查看项目经验)
     *  |资源key|id|int|请求|示例|待定|主键id不存在|
     */

    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
