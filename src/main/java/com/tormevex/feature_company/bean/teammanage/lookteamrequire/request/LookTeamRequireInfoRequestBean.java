/*
 * Holds one work entry as an object tree: two ids, a team type, job addresses, a years category id
 * with a display string, a person count, an amount with a display string, a description, and two
 * category trees for equipment and material. Every nested type implements Serializable, so the
 * bean's own types do not block Java serialization; a new nested type stored in a field without
 * Serializable would make serialization throw NotSerializableException. The id fields come first,
 * but their accessors sit at the end of the class.
 */
package com.tormevex.feature_company.bean.teammanage.lookteamrequire.request;

import java.io.Serializable;
import java.util.List;

/**
 * Description：作业（招工条件）新增/更新/发布请求BEAN，也是作业详情回显结果，并作为本地缓存（CompanyCacheService）
 */
public class LookTeamRequireInfoRequestBean implements Serializable {

  /**
   * 队伍类型
   */
  private int id;
  /**
   * Links this work entry to a project id; 0 when unset, and the bean does not check it against
   * any project.
   */
  private int projectId;
  /**
   * Null until set; records the chosen category id together with its parent id and name.
   */
  private TeamTypeBean teamType;
  /**
   * 工作地址
   */
  private List<JobAddressBean> jobAddress;
  /**
   * 行业年限分类id
   */
  private int jobYear;
  /**
   * Kept next to the int jobYear; the bean never derives one from the other, so whoever sets
   * jobYear must also set this string or the two will disagree.
   */
  private String jobYearStr;
  private int personNum;
  /**
   * bigAmount and openMoneyStr are stored separately; as with jobYear, nothing here keeps the int
   * and the string in step.
   */
  private int bigAmount;
  private String openMoneyStr;
  private String jobDesc;
  /**
   * 自供设备
   */
  private List<EquipmentsTreeBean> equipmentsTree;
  /**
   * 自供材料
   */
  private List<MaterialTreeBean> materialTree;

  public TeamTypeBean getTeamType() {
    return teamType;
  }

  public void setTeamType(TeamTypeBean teamType) {
    this.teamType = teamType;
  }

  public List<JobAddressBean> getJobAddress() {
    return jobAddress;
  }

  public void setJobAddress(List<JobAddressBean> jobAddress) {
    this.jobAddress = jobAddress;
  }

  public int getJobYear() {
    return jobYear;
  }

  public void setJobYear(int jobYear) {
    this.jobYear = jobYear;
  }

  public String getJobYearStr() {
    return jobYearStr;
  }

  public void setJobYearStr(String jobYearStr) {
    this.jobYearStr = jobYearStr;
  }

  public int getPersonNum() {
    return personNum;
  }

  public void setPersonNum(int personNum) {
    this.personNum = personNum;
  }

  public int getBigAmount() {
    return bigAmount;
  }

  public void setBigAmount(int bigAmount) {
    this.bigAmount = bigAmount;
  }

  public String getOpenMoneyStr() {
    return openMoneyStr;
  }

  public void setOpenMoneyStr(String openMoneyStr) {
    this.openMoneyStr = openMoneyStr;
  }

  public String getJobDesc() {
    return jobDesc;
  }

  public void setJobDesc(String jobDesc) {
    this.jobDesc = jobDesc;
  }

  public List<EquipmentsTreeBean> getEquipmentsTree() {
    return equipmentsTree;
  }

  public void setEquipmentsTree(List<EquipmentsTreeBean> equipmentsTree) {
    this.equipmentsTree = equipmentsTree;
  }

  public List<MaterialTreeBean> getMaterialTree() {
    return materialTree;
  }

  public void setMaterialTree(List<MaterialTreeBean> materialTree) {
    this.materialTree = materialTree;
  }

  /**
   * 队伍类型
   */
  public static class TeamTypeBean implements Serializable {

    private int categoryId;
    private int parentId;
    private String categoryName;

    public int getCategoryId() {
      return categoryId;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public int getParentId() {
      return parentId;
    }

    public void setParentId(int parentId) {
      this.parentId = parentId;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

  }

  /**
   * 工作地址
   */
  public static class JobAddressBean implements Serializable {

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
   * 设备一级类别
   */
  public static class EquipmentsTreeBean implements Serializable {

    /**
     * Parent node of the equipment tree: its own id, name and level, plus a children list of
     * ChildrenBeanX items.
     */
    private int categoryId;
    private String categoryName;
    /**
     * Stored as given; nothing here checks that a child's level differs from its parent's.
     */
    private int level;
    private List<ChildrenBeanX> children;

    public int getCategoryId() {
      return categoryId;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public int getLevel() {
      return level;
    }

    public void setLevel(int level) {
      this.level = level;
    }

    public List<ChildrenBeanX> getChildren() {
      return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
      this.children = children;
    }

    /**
     * 设备
     */
    public static class ChildrenBeanX implements Serializable {

      /**
       * Equipment leaf: unlike the material leaf it has an amount field but no parentId, so it is
       * linked to its category only by sitting in that category's children list.
       */
      private int categoryId;
      private String categoryName;
      private int level;
      /**
       * 数量（台）
       */
      private int amount;

      public int getCategoryId() {
        return categoryId;
      }

      public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
      }

      public String getCategoryName() {
        return categoryName;
      }

      public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
      }

      public int getLevel() {
        return level;
      }

      public void setLevel(int level) {
        this.level = level;
      }

      /**
       * An int count, 0 when unset, so zero and missing look the same.
       */
      public int getAmount() {
        return amount;
      }

      public void setAmount(int amount) {
        this.amount = amount;
      }

    }
  }

  /**
   * 材料一级类别
   */
  public static class MaterialTreeBean implements Serializable {

    /**
     * Material category node, shaped like EquipmentsTreeBean, but its children are ChildrenBeanXXX
     * items that carry a parentId and no amount.
     */
    private int categoryId;
    private String categoryName;
    private int level;
    private List<ChildrenBeanXXX> children;

    public int getCategoryId() {
      return categoryId;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public int getLevel() {
      return level;
    }

    public void setLevel(int level) {
      this.level = level;
    }

    public List<ChildrenBeanXXX> getChildren() {
      return children;
    }

    public void setChildren(List<ChildrenBeanXXX> children) {
      this.children = children;
    }

    /**
     * 材料
     */
    public static class ChildrenBeanXXX implements Serializable {

      private int categoryId;
      /**
       * Holds the enclosing category's id as data; nothing keeps it equal to that node's
       * categoryId if either one is changed.
       */
      private int parentId;
      private String categoryName;
      private int level;

      public int getCategoryId() {
        return categoryId;
      }

      public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
      }

      public int getParentId() {
        return parentId;
      }

      public void setParentId(int parentId) {
        this.parentId = parentId;
      }

      public String getCategoryName() {
        return categoryName;
      }

      public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
      }

      public int getLevel() {
        return level;
      }

      public void setLevel(int level) {
        this.level = level;
      }

    }
  }

  /**
   * Accessors for id and projectId sit after the nested classes; id is a plain int that reads 0
   * until setId is called.
   */
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getProjectId() {
    return projectId;
  }

  public void setProjectId(int projectId) {
    this.projectId = projectId;
  }
}
