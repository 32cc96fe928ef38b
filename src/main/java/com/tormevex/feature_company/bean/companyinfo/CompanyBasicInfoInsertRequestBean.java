/*
 * Carries a company's basic profile for create and update requests and also serves as a locally
 * cached copy, so it and every nested type it holds implement Serializable. Scalar fields describe
 * the company, and three lists hold certification entries, album photo URLs and business-license
 * photo URLs.
 */
package com.tormevex.feature_company.bean.companyinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Description：企业基础信息新增/更新请求BEAN，也作为本地缓存（CompanyCacheService）与企业性质查询结果
 */
public class CompanyBasicInfoInsertRequestBean implements Serializable {

  /**
   * int fields default to 0 when never set, so an unset id and an unset headcount both read as 0.
   */
  private int id;
  private String companyName;
  /**
   * 企业性质
   */
  private String companyNatureStr;
  /**
   * Text fields stay null until set; nothing here trims or validates them.
   */
  private String avatarUrl;
  /**
   * 企业人数
   */
  private int companyPersonNum;
  private String phone;
  private String email;
  private String companyDesc;
  /**
   * 已选资质的名称，逗号分隔，仅本地缓存用
   */
  private String selectCertification;
  /**
   * 资质
   */
  private List<CompanyAptitudesBean> companyAptitudes;
  /**
   * Lists stay null until set, so readers must handle null as well as empty.
   */
  private List<CompanyPhotosBean> companyPhotos;
  private List<BusinessLicenseBean> businessLicense;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getCompanyNatureStr() {
    return companyNatureStr;
  }

  public void setCompanyNatureStr(String companyNatureStr) {
    this.companyNatureStr = companyNatureStr;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public int getCompanyPersonNum() {
    return companyPersonNum;
  }

  public void setCompanyPersonNum(int companyPersonNum) {
    this.companyPersonNum = companyPersonNum;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCompanyDesc() {
    return companyDesc;
  }

  public void setCompanyDesc(String companyDesc) {
    this.companyDesc = companyDesc;
  }

  public String getSelectCertification() {
    return selectCertification;
  }

  public void setSelectCertification(String selectCertification) {
    this.selectCertification = selectCertification;
  }

  public List<CompanyAptitudesBean> getCompanyAptitudes() {
    return companyAptitudes;
  }

  public void setCompanyAptitudes(List<CompanyAptitudesBean> companyAptitudes) {
    this.companyAptitudes = companyAptitudes;
  }

  public List<CompanyPhotosBean> getCompanyPhotos() {
    return companyPhotos;
  }

  public void setCompanyPhotos(List<CompanyPhotosBean> companyPhotos) {
    this.companyPhotos = companyPhotos;
  }

  public List<BusinessLicenseBean> getBusinessLicense() {
    return businessLicense;
  }

  public void setBusinessLicense(List<BusinessLicenseBean> businessLicense) {
    this.businessLicense = businessLicense;
  }

  /**
   * 资质（提交审核时由查询结果经 Gson 复制而来，四个字段都会发给服务端）
   */
  public static class CompanyAptitudesBean implements Serializable {

    /**
     * These four field names must match the query result's certification type one for one, since a
     * Gson copy fills fields by name and any unmatched field keeps its default.
     */
    private int categoryId;
    private String name;
    private int parentId;
    private String categoryNameStr;

    public int getCategoryId() {
      return categoryId;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getParentId() {
      return parentId;
    }

    public void setParentId(int parentId) {
      this.parentId = parentId;
    }

    public String getCategoryNameStr() {
      return categoryNameStr;
    }

    public void setCategoryNameStr(String categoryNameStr) {
      this.categoryNameStr = categoryNameStr;
    }

  }

  /**
   * 企业相册图片
   */
  public static class CompanyPhotosBean implements Serializable {

    /**
     * Holds one URL string; the license type below has the same shape but is a separate class, so
     * the two lists can't take each other's elements.
     */
    private String url;

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

  }

  /**
   * 营业执照图片
   */
  public static class BusinessLicenseBean implements Serializable {

    private String url;

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

  }
}
