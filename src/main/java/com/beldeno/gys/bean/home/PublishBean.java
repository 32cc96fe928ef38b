/*
 * Immutable id-and-name pair for one publish-type filter option; both values are fixed in the
 * constructor.
 */
package com.beldeno.gys.bean.home;

/**
 * 发布类型筛选项（0-全部，1-企业发布，2-项目发布）
 */
public class PublishBean {

    private int id;
    private String name;

    public PublishBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
