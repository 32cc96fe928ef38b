/*
 * Holds one page of team records, each with an id, an avatar, a created string, a name, two int
 * counts and name/value tags. It has the same shape as AttentionMeResultBean.RecordsBean minus the
 * teamTypeName list, so code that shows type names cannot read them from this record.
 */
package com.tormevex.feature_company.bean.message.myattention;

import java.util.List;

/**
 * Description：我关注的队伍列表返回BEAN（分页）
 */
public class MyAttentionResultBean {

  /**
   * Null until setRecords runs; the getter returns the stored list itself.
   */
  private List<RecordsBean> records;

  public List<RecordsBean> getRecords() {
    return records;
  }

  public void setRecords(List<RecordsBean> records) {
    this.records = records;
  }

  /**
   * 一支我关注的队伍
   */
  public static class RecordsBean {

    private int id;
    private String avatarUrl;
    private String created;
    private String teamName;
    /**
     * personNum and jobYear are plain ints that read 0 when unset, so a real zero and a missing
     * value look the same.
     */
    private int personNum;
    private int jobYear;
    /**
     * Each entry holds a name and val string pair.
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

    public String getCreated() {
      return created;
    }

    public void setCreated(String created) {
      this.created = created;
    }

    public String getTeamName() {
      return teamName;
    }

    public void setTeamName(String teamName) {
      this.teamName = teamName;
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
