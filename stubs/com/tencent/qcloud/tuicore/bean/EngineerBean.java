/* Stand-in for TUICore's EngineerBean (project card passed to the chat page): not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

/** Project summary handed to the chat page. */
public class EngineerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String address;
    private String time;
    private String companyName;
    private String companyLogo;
    private String companyAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}
