/*
 * Wraps an array of work entries in a list; each entry holds an id, a team type string, a
 * stop-time string, address entries with a name, and tag entries with a name and val. It mirrors
 * TeamRecruitingListResultBean.ListBean but keeps stopTime in place of publishTime and has no
 * subNum count.
 */
package com.tormevex.feature_company.bean.teammanage.list;

import java.util.List;

/**
 * Description：停止招聘作业列表返回BEAN（接口返回数组，包装为 list）
 */
public class TeamRecruitStopListResultBean {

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
     * Raw string; nothing here parses or orders it.
     */
    private String stopTime;
    /**
     * Both lists stay null until set, so an entry with no addresses or tags may read as null
     * rather than as an empty list.
     */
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

    public String getStopTime() {
      return stopTime;
    }

    public void setStopTime(String stopTime) {
      this.stopTime = stopTime;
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
