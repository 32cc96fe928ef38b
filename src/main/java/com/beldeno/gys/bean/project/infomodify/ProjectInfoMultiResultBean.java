/*
 * Pairs a ProjectInfoBean with a view-type code so the multi-item list adapter can draw it as a
 * header or list row; getItemType supplies the code and getProjectInfoBean the payload.
 */
package com.beldeno.gys.bean.project.infomodify;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProjectInfoMultiResultBean implements MultiItemEntity {
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_LIST = 2;

    int itemType;

    // 项目基本信息
    ProjectInfoBean projectInfoBean;

    public ProjectInfoMultiResultBean(int itemType, ProjectInfoBean projectInfoBean) {
        this.itemType = itemType;
        this.projectInfoBean = projectInfoBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ProjectInfoBean getProjectInfoBean() {
        return projectInfoBean;
    }
}
