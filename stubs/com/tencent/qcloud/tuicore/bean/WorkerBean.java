/* Stand-in for TUICore's WorkerBean (team card passed to the chat page): not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

/** Team summary handed to the chat page. */
public class WorkerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String logo;
    private String peopleNumber;
    private String desc;
    private String typeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
