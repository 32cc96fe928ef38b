/*
 * Holds one project: its id, name, type, amount, start and end strings, project address, company
 * name and address, a description and a list of proof images. The two address types are separate
 * nested classes with identical fields, each pairing a list of region ids with a display name, so
 * an object of one cannot be stored in the other's field.
 */
package com.tormevex.feature_company.bean.projectinfo;

import java.util.List;

/**
 * Description：项目详情返回BEAN，也用作项目新增/更新的请求体
 */
public class ProjectInfoDetailResultBean {

  private int id;
  private String projectName;
  /**
   * 工程类别
   */
  private String projectType;
  /**
   * 项目金额（元）
   */
  private int projectAmount;
  /**
   * Start and end are raw strings; the bean neither parses them nor checks that the start comes
   * before the end.
   */
  private String startTime;
  private String endTime;
  /**
   * Both address fields are null until set, and each nested bean holds its own cityIds list and
   * name, so setting one address never touches the other.
   */
  private ProjectAddressBean projectAddress;
  private String companyName;
  private CompanyAddressBean companyAddress;
  private String projectDesc;
  /**
   * 合作证明图片
   */
  private List<ProveDocBean> proveDoc;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public String getProjectType() {
    return projectType;
  }

  public void setProjectType(String projectType) {
    this.projectType = projectType;
  }

  /**
   * projectAmount is an int, so the largest amount it can hold is Integer.MAX_VALUE (2147483647),
   * and an unset amount reads 0.
   */
  public int getProjectAmount() {
    return projectAmount;
  }

  public void setProjectAmount(int projectAmount) {
    this.projectAmount = projectAmount;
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

  public ProjectAddressBean getProjectAddress() {
    return projectAddress;
  }

  public void setProjectAddress(ProjectAddressBean projectAddress) {
    this.projectAddress = projectAddress;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public CompanyAddressBean getCompanyAddress() {
    return companyAddress;
  }

  public void setCompanyAddress(CompanyAddressBean companyAddress) {
    this.companyAddress = companyAddress;
  }

  public String getProjectDesc() {
    return projectDesc;
  }

  public void setProjectDesc(String projectDesc) {
    this.projectDesc = projectDesc;
  }

  public List<ProveDocBean> getProveDoc() {
    return proveDoc;
  }

  public void setProveDoc(List<ProveDocBean> proveDoc) {
    this.proveDoc = proveDoc;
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
     * Display name stored next to the id list; nothing here keeps it in step with cityIds.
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
   * 企业地址
   */
  public static class CompanyAddressBean {

    /**
     * 省、市[、区] id
     */
    private List<Integer> cityIds;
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
   * 合作证明图片
   */
  public static class ProveDocBean {

    /**
     * One url string per image; proveDoc holds one of these beans for each image.
     */
    private String url;

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

  }
}
