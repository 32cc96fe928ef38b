/*
 * Collects the fields for adding a project: a company name, start and end strings, company and
 * project addresses, an int amount, a description and a type string. It carries the same fields as
 * ProjectInfoDetailResultBean except id, projectName and proveDoc, and its address classes are its
 * own nested copies, so values from one bean must be copied field by field into the other.
 */
package com.tormevex.feature_company.bean.teammanage.lookteamrequire.request;

import java.util.List;

/**
 * Description：招工条件-新增项目信息请求BEAN
 */
public class LookTeamProjectInfoInsertRequestBean {

  private String companyName;
  private String startTime;
  private String endTime;
  private CompanyAddressBean companyAddress;
  private ProjectAddressBean projectAddress;
  /**
   * An int, so amounts above Integer.MAX_VALUE (2147483647) cannot be held, and an unset amount
   * reads 0.
   */
  private int projectAmount;
  private String projectDesc;
  private String projectType;

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public CompanyAddressBean getCompanyAddress() {
    return companyAddress;
  }

  public void setCompanyAddress(CompanyAddressBean companyAddress) {
    this.companyAddress = companyAddress;
  }

  public ProjectAddressBean getProjectAddress() {
    return projectAddress;
  }

  public void setProjectAddress(ProjectAddressBean projectAddress) {
    this.projectAddress = projectAddress;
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

  public String getProjectType() {
    return projectType;
  }

  public void setProjectType(String projectType) {
    this.projectType = projectType;
  }

  /**
   * 企业地址
   */
  public static class CompanyAddressBean {

    /**
     * 省、市[、区] id
     */
    private List<Integer> cityIds;
    /**
     * Name kept beside the id list; the bean does not check that both describe the same place.
     */
    private String name;

    public List<Integer> getCityIds() {
      return cityIds;
    }

    public void setCityIds(List<Integer> cityIds) {
      this.cityIds = cityIds;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

  }

  /**
   * 项目地址
   */
  public static class ProjectAddressBean {

    /**
     * 省、市[、区] id
     */
    private List<Integer> cityIds;
    /**
     * Same pair of fields as CompanyAddressBean but a distinct class, so a company address object
     * cannot be assigned to projectAddress.
     */
    private String name;

    public List<Integer> getCityIds() {
      return cityIds;
    }

    public void setCityIds(List<Integer> cityIds) {
      this.cityIds = cityIds;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

  }
}
