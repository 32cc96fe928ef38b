/*
 * Holds the full company profile returned when viewing a company: id, contact fields, address,
 * description, headcount and nature, plus lists of certifications, credit levels, welfare items,
 * album and license photos, and a business registration block. It is the richest of the three
 * company beans and the only one with an address, credit levels and welfare items. It is not
 * Serializable. Its certification entries use the same four field names as the insert request's,
 * which lets them be copied across by name.
 */
package com.tormevex.feature_company.bean.companyinfo;

import java.util.List;

/**
 * Description：查看企业信息返回BEAN
 */
public class CompanyBasicInfoQueryResultBean {

  /**
   * id and companyPersonNum are ints, so an unset value reads as 0 rather than null.
   */
  private int id;
  private String companyName;
  /**
   * 企业性质
   */
  private String companyNatureStr;
  private String avatarUrl;
  /**
   * 企业人数
   */
  private int companyPersonNum;
  private String phone;
  private String email;
  /**
   * companyAddress exists only in this bean; the insert request has no matching field, so a copy
   * into that type drops it.
   */
  private String companyAddress;
  private String companyDesc;
  /**
   * 资质
   */
  private List<CompanyAptitudesBean> companyAptitudes;
  /**
   * creditLevels and welfares hold entries that have only a name, and each is a distinct class
   * with the same shape.
   */
  private List<CreditLevelsBean> creditLevels;
  private List<WelfaresBean> welfares;
  private List<CompanyPhotosBean> companyPhotos;
  private List<BusinessLicenseBean> businessLicense;
  /**
   * businessInfo is a single object and is null until set.
   */
  private BusinessInfoBean businessInfo;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Text fields are null until set; nothing here trims or validates them.
   */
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

  public String getCompanyAddress() {
    return companyAddress;
  }

  public void setCompanyAddress(String companyAddress) {
    this.companyAddress = companyAddress;
  }

  public String getCompanyDesc() {
    return companyDesc;
  }

  public void setCompanyDesc(String companyDesc) {
    this.companyDesc = companyDesc;
  }

  /**
   * Lists stay null until set, so check for null as well as for empty before iterating.
   */
  public List<CompanyAptitudesBean> getCompanyAptitudes() {
    return companyAptitudes;
  }

  public void setCompanyAptitudes(List<CompanyAptitudesBean> companyAptitudes) {
    this.companyAptitudes = companyAptitudes;
  }

  public List<CreditLevelsBean> getCreditLevels() {
    return creditLevels;
  }

  public void setCreditLevels(List<CreditLevelsBean> creditLevels) {
    this.creditLevels = creditLevels;
  }

  public List<WelfaresBean> getWelfares() {
    return welfares;
  }

  public void setWelfares(List<WelfaresBean> welfares) {
    this.welfares = welfares;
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

  public BusinessInfoBean getBusinessInfo() {
    return businessInfo;
  }

  public void setBusinessInfo(BusinessInfoBean businessInfo) {
    this.businessInfo = businessInfo;
  }

  /**
   * 资质
   */
  public static class CompanyAptitudesBean {

    /**
     * categoryId and parentId are ints and read 0 when never set; renaming any of these four
     * fields breaks the by-name copy into the insert request.
     */
    private int categoryId;
    private String name;
    private int parentId;
    /**
     * categoryNameStr is a separate text field next to name, and both are kept exactly as set.
     */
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
   * 信用等级
   */
  public static class CreditLevelsBean {

    /**
     * Credit level entries keep only a name string.
     */
    private String name;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

  }

  /**
   * 福利
   */
  public static class WelfaresBean {

    /**
     * Welfare entries also keep only a name string.
     */
    private String name;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

  }

  /**
   * 企业相册图片
   */
  public static class CompanyPhotosBean {

    /**
     * Photo and license entries each hold one URL string; as separate classes of the same shape,
     * their lists can't take each other's elements.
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
  public static class BusinessLicenseBean {

    private String url;

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

  }

  /**
   * 工商信息
   */
  public static class BusinessInfoBean {

    /**
     * 股票代码
     */
    private String stockNumber;
    /**
     * 成立日期
     */
    private String registerDate;
    /**
     * 注册资本
     */
    private String registerCapital;
    /**
     * 法定代表人
     */
    private String legalPerson;
    /**
     * 经营范围
     */
    private String scope;
    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * All six business fields are text, including the founding date and registered capital, so
     * values are stored exactly as given, with no parsing or format check; the preview bean's
     * business type has the same six fields but is a separate class.
     */
    public String getStockNumber() {
      return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
      this.stockNumber = stockNumber;
    }

    public String getRegisterDate() {
      return registerDate;
    }

    public void setRegisterDate(String registerDate) {
      this.registerDate = registerDate;
    }

    public String getRegisterCapital() {
      return registerCapital;
    }

    public void setRegisterCapital(String registerCapital) {
      this.registerCapital = registerCapital;
    }

    public String getLegalPerson() {
      return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
      this.legalPerson = legalPerson;
    }

    public String getScope() {
      return scope;
    }

    public void setScope(String scope) {
      this.scope = scope;
    }

    public String getDataSource() {
      return dataSource;
    }

    public void setDataSource(String dataSource) {
      this.dataSource = dataSource;
    }

  }
}
