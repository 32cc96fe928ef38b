package com.beldeno.gys.bean.messagev2.project;

/**
 * 添加协同
 */
public class ProjectCommunicationInsertResultBean {
}
