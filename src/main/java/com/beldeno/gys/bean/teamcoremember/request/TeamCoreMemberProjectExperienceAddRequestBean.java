/*
 * Mutable request bean carrying one project-experience entry for a team member: company, position,
 * project details, proof contact and start and end times. Callers fill it through setters and read
 * it back through getters; no method validates, trims or converts anything. The int fields default
 * to 0 and the String fields to null until set, and getters return null as is.
 */
package com.beldeno.gys.bean.teamcoremember.request;

public class TeamCoreMemberProjectExperienceAddRequestBean {
    /**
     * 说明
     * |主要资源名称|jsonKey|数据类型|请求/返回|示例|描述|异常处理|
     * |--------|--------|--------|--------|--------|--------|--------|
     * |公司名称|
     * companyName|string|请求|示例|待定|异常处理|
     * |结束时间|endTime|String|请求|YYYY-MM-DD HH:MM:SS|结束时间|
     * |资源key|id|int|请求|示例|待定|异常处理|
     * |1:增加人员 2：修改项目经历标记|
     * operatingType|int|请求|示例|待定|异常处理|
     * |人员id|personId|int|请求|示例|待定|异常处理|
     * |职位名称|
     * positionName|string|请求|示例|待定|异常处理|
     * |项目金额|
     * projectAmount|int|请求|示例|待定|异常处理|
     * |项目概述|projectDesc|string|请求|示例|待定|异常处理|
     * |项目名称|projectName|string|请求|示例|待定|异常处理|
     * |project_result|projectResult|string|请求|示例|待定|异常处理|
     * |项目类型编码|projectType|String|请求|示例|待定|异常处理|
     * |证明人附件地址|proveFileUrl|String|请求|示例|待定|异常处理|
     * |证明人|provePerson|string|请求|示例|待定|异常处理|
     * |provePersonPhone|string|请求|示例|待定|异常处理|
     * |开始时间|startTime|string|请求|YYYY-MM-DD HH:MM:SS|开始时间|
     * |--------|--------|--------|--------|--------|--------|--------|
     */

    private String companyName;
    /**
     * Times are held as plain strings; nothing here parses or checks their format, so the caller
     * must supply the layout the table gives.
     */
    private String endTime;
    /**
     * Stays 0 when never set, which the code does not distinguish from a real id of 0.
     */
    private int id;
    /**
     * Accepts any int, not only the codes listed in the table above.
     */
    private int operatingType;
    /**
     * Defaults to 0 if setPersonId is never called.
     */
    private int personId;
    private String positionName;
    /**
     * Held as int, so amounts above 2147483647 cannot be represented; callers must scale or cap
     * before setting.
     */
    private int projectAmount;
    private String projectDesc;
    private String projectName;
    private String projectResult;
    /**
     * Kept as a String, so any text is stored unchanged rather than as a number.
     */
    private String projectType;
    /**
     * Stored as given; the bean neither uploads the file nor checks that the string is a URL.
     */
    private String proveFileUrl;
    private String provePerson;
    private String provePersonPhone;
    /**
     * Pairs with endTime; nothing checks that startTime comes before endTime.
     */
    private String startTime;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperatingType() {
        return operatingType;
    }

    public void setOperatingType(int operatingType) {
        this.operatingType = operatingType;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(int projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectResult() {
        return projectResult;
    }

    public void setProjectResult(String projectResult) {
        this.projectResult = projectResult;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProveFileUrl() {
        return proveFileUrl;
    }

    public void setProveFileUrl(String proveFileUrl) {
        this.proveFileUrl = proveFileUrl;
    }

    public String getProvePerson() {
        return provePerson;
    }

    public void setProvePerson(String provePerson) {
        this.provePerson = provePerson;
    }

    public String getProvePersonPhone() {
        return provePersonPhone;
    }

    public void setProvePersonPhone(String provePersonPhone) {
        this.provePersonPhone = provePersonPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Like the other setters it overwrites without validation, so setting null clears the value.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
