/*
 * Holds the name, company address and time for a publish-detail header. Each getter returns an
 * empty string in place of null, so callers can show or concatenate the values without null
 * checks.
 */
package com.beldeno.gys.bean.home;

public class PublishDetailHeaderBean {

    String name;
    String companyAddress;
    String time;

    public String getName() {
        if(name == null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyAddress() {
        if(companyAddress == null){
            return "";
        }
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getTime() {
        if(time == null){
            return "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
