/*
 * Holds one page of communication records, each pairing a chat id with a team id together with the
 * team's avatar, name, type names, two int counts, a created string and name/value tags. Compared
 * with the other paged record beans, the record uses chatId and teamId instead of a single id, and
 * its tag list is named tagsList with class TagsListBean.
 */
package com.tormevex.feature_company.bean.message;

import java.util.List;

/**
 * Description：我的沟通列表返回BEAN（分页）
 */
public class CommunicationResultBean {

  private List<RecordsBean> records;

  public List<RecordsBean> getRecords() {
    return records;
  }

  public void setRecords(List<RecordsBean> records) {
    this.records = records;
  }

  /**
   * 一条沟通记录
   */
  public static class RecordsBean {

    /**
     * Two separate int ids held side by side, both 0 when unset; nothing in the bean ties one to
     * the other.
     */
    private int chatId;
    private int teamId;
    private String avatarUrl;
    private String created;
    private String teamName;
    private List<String> teamTypeName;
    private int personNum;
    private int jobYear;
    /**
     * Accessed through getTagsList and setTagsList, unlike the getTagList and setTagList of the
     * other record beans, so code written against those cannot call the same methods here.
     */
    private List<TagsListBean> tagsList;

    public int getChatId() {
      return chatId;
    }

    public void setChatId(int chatId) {
      this.chatId = chatId;
    }

    public int getTeamId() {
      return teamId;
    }

    public void setTeamId(int teamId) {
      this.teamId = teamId;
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

    public List<TagsListBean> getTagsList() {
      return tagsList;
    }

    public void setTagsList(List<TagsListBean> tagsList) {
      this.tagsList = tagsList;
    }

    /**
     * 标签：名称与值
     */
    public static class TagsListBean {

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
