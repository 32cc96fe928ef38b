/*
 * Mutable request bean with the same fifteen fields as the add request bean, set and read through
 * plain getters and setters. No method validates, trims or converts a value; ints start at 0 and
 * Strings at null. The class also keeps operatingType, which neither comment table here lists, so
 * whatever the caller sets is carried along unchanged.
 */
package com.beldeno.gys.bean.teamcoremember.request;

public class TeamCoreMemberProjectExperienceUpdateRequestBean {
    /**
     * 说明(yyyy/MM/dd HH:mm:ss)
     *  |公司名称|companyName|string|请求|示例|待定|异常处理|
     *  |结束时间|endTime|string|请求|示例|待定|异常处理|
     *  |资源key|id|int|请求|示例|待定|异常处理|
     *  |人员id|
     *  personId|int|请求|示例|待定|异常处理|
     *  |职位名称|positionName|string|请求|示例|待定|异常处理|
     *  |项目金额|projectAmount|int|请求|示例|待定|异常处理|
     *  |项目概述|projectDesc|string|请求|示例|待定|异常处理|
     *  |项目名称|projectName|string|请求|示例|待定|异常处理|
     *  |project_result|projectResult|string|请求|示例|待定|异常处理|
     *  |项目类型|projectType|string|请求|示例|待定|异常处理|
     *  |证明人附件地址|proveFileUrl|string|请求|示例|待定|异常处理|
     *  |证明人|provePerson|string|请求|示例|待定|异常处理|
     *  |provePersonPhone|string|请求|示例|待定|异常处理|
     *  |开始时间|startTime|string|请求|示例|待定|异常处理|
     */

    private String companyName;
    /**
     * Kept as a string with no parsing, so the caller must produce the date layout given in the
     * comment above.
     */
    private String endTime;
    /**
     * Defaults to 0 when setId is never called, indistinguishable from a real id of 0.
     */
    private int id;
    /**
     * No getter or setter restricts this to particular codes; any int is stored.
     */
    private int operatingType;
    /**
     * Defaults to 0 if never set.
     */
    private int personId;
    private String positionName;
    /**
     * The int range caps the amount at 2147483647; larger amounts must be scaled or capped by the
     * caller.
     */
    private int projectAmount;
    private String projectDesc;
    private String projectName;
    private String projectResult;
    /**
     * A String, unlike the int fields beside it, so any text is stored as given.
     */
    private String projectType;
    /**
     * Only the string is held; nothing here checks or fetches the file it names.
     */
    private String proveFileUrl;
    private String provePerson;
    /**
     * Stored as free text; no phone-number format is enforced.
     */
    private String provePersonPhone;
    /**
     * No check ties startTime to endTime; either may be null or in any order.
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

    /**
     * Overwrites the flag with any value, including 0, which is also the unset default.
     */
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
     * Setters overwrite without checks, so passing null clears the value and the getter then
     * returns null.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    /**

     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     * | 公司名称|companyName|string|请求|示例|待定|异常处理|
     * | 结束时间|endTime|string|请求|示例|待定|异常处理|
     * | 资源key|id|int|请求|示例|待定|异常处理|
     * | 人员id|personId|int|请求|示例|待定|异常处理|
     * | 职位名称|positionName|string|请求|示例|待定|异常处理|
     * | 项目金额|projectAmount|int|请求|示例|待定|异常处理|
     * | 项目概述|projectDesc|string|请求|示例|待定|异常处理|
     * | 项目名称|projectName|string|请求|示例|待定|异常处理|
     * | project_result|projectResult|string|请求|示例|待定|异常处理|
     * | 项目类型|projectType|string|请求|示例|待定|异常处理|
     * | 证明人附件地址|proveFileUrl|string|请求|示例|待定|异常处理|
     * | 证明人|provePerson|string|请求|示例|待定|异常处理|
     * | provePersonPhone|provePersonPhone|string|请求|示例|待定|异常处理|
     * | 开始时间|startTime|string|请求|示例|待定|异常处理|
     */
}
