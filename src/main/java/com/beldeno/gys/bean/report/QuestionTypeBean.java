/*
 * Pairs a report issue category's display name with its numeric id; the constructor is the only
 * place that sets either one.
 */
package com.beldeno.gys.bean.report;

/**
 * 举报问题分类
 */
public class QuestionTypeBean {

    private String name;
    private int id;

    public QuestionTypeBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
