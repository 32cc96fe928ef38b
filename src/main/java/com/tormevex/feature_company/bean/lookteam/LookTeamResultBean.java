/*
 * Holds one page of team records, each with an id, an avatar URL, a name, a list of type names,
 * two int counts and a list of name/value tag pairs. Unlike the filter-condition bean, none of
 * these types implements Serializable.
 */
package com.tormevex.feature_company.bean.lookteam;

import java.util.List;

/**
 * Description：找队伍-队伍列表返回BEAN（分页）
 */
public class LookTeamResultBean {

  /**
   * Null until setRecords runs; getRecords returns the stored reference, not a copy.
   */
  private List<RecordsBean> records;

  public List<RecordsBean> getRecords() {
    return records;
  }

  public void setRecords(List<RecordsBean> records) {
    this.records = records;
  }

  /**
   * 一支队伍
   */
  public static class RecordsBean {

    private int id;
    private String avatarUrl;
    private String teamName;
    /**
     * A list rather than a single string, so one team record can carry several type names.
     */
    private List<String> teamTypeName;
    private int personNum;
    private int jobYear;
    /**
     * Each entry is a TagListBean holding two independent strings, name and val, both null when
     * unset.
     */
    private List<TagListBean> tagList;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getAvatarUrl() {
      return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
    }

    public String getTeamName() {
      return teamName;
    }

    public void setTeamName(String teamName) {
      this.teamName = teamName;
    }

    public List<String> getTeamTypeName() {
      return teamTypeName;
    }

    public void setTeamTypeName(List<String> teamTypeName) {
      this.teamTypeName = teamTypeName;
    }

    public int getPersonNum() {
      return personNum;
    }

    public void setPersonNum(int personNum) {
      this.personNum = personNum;
    }

    public int getJobYear() {
      return jobYear;
    }

    public void setJobYear(int jobYear) {
      this.jobYear = jobYear;
    }

    public List<TagListBean> getTagList() {
      return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
      this.tagList = tagList;
    }

    /**
     * 标签：名称与值
     */
    public static class TagListBean {

      private String name;
      private String val;

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getVal() {
        return val;
      }

      public void setVal(String val) {
        this.val = val;
      }

    }
  }
}
