/*
 * Wraps an array of work entries in a list; each holds an id, a team type, a publish-time string,
 * a subNum count, address names and name/value tags. Its nested JobAddressBean and TagsBean repeat
 * those of the stop-list bean as separate classes, so values cannot pass between the two without
 * copying field by field.
 */
package com.tormevex.feature_company.bean.teammanage.list;

import java.util.List;

/**
 * Description：招聘中作业列表返回BEAN（接口返回数组，包装为 list）
 */
public class TeamRecruitingListResultBean {

  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 一条作业
   */
  public static class ListBean {

    private int id;
    private String teamType;
    /**
     * Kept as an unparsed string, as stopTime is in the stop-list bean.
     */
    private String publishTime;
    /**
     * 被关注次数
     */
    private int subNum;
    private List<JobAddressBean> jobAddress;
    private List<TagsBean> tags;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getTeamType() {
      return teamType;
    }

    public void setTeamType(String teamType) {
      this.teamType = teamType;
    }

    public String getPublishTime() {
      return publishTime;
    }

    public void setPublishTime(String publishTime) {
      this.publishTime = publishTime;
    }

    /**
     * subNum is an int and reads 0 both when the count is zero and when it was never set.
     */
    public int getSubNum() {
      return subNum;
    }

    public void setSubNum(int subNum) {
      this.subNum = subNum;
    }

    public List<JobAddressBean> getJobAddress() {
      return jobAddress;
    }

    public void setJobAddress(List<JobAddressBean> jobAddress) {
      this.jobAddress = jobAddress;
    }

    public List<TagsBean> getTags() {
      return tags;
    }

    public void setTags(List<TagsBean> tags) {
      this.tags = tags;
    }

    /**
     * 工作地址
     */
    public static class JobAddressBean {

      private String name;

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

    }

    /**
     * 标签：名称与值
     */
    public static class TagsBean {

      /**
       * Both strings are null until set; name and val are independent.
       */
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
