/*
 * Wraps an array of work entries in a list; each entry has a work id, one type-name string, a list
 * of address entries and a list of tag entries. The tags here hold only val, not the name and val
 * pair that the tags in the other beans carry.
 */
package com.tormevex.feature_company.bean.projectinfo;

import java.util.List;

/**
 * Description：项目下绑定的作业列表返回BEAN（接口返回数组，包装为 list）
 */
public class ProjectInfoDetailBusinessListResultBean {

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

    private int workId;
    /**
     * A single String here, while the team record beans hold teamTypeName as a List of strings.
     */
    private String teamTypeName;
    private List<JobAddressBean> jobAddress;
    private List<TagsBean> tags;

    public int getWorkId() {
      return workId;
    }

    public void setWorkId(int workId) {
      this.workId = workId;
    }

    public String getTeamTypeName() {
      return teamTypeName;
    }

    public void setTeamTypeName(String teamTypeName) {
      this.teamTypeName = teamTypeName;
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

      /**
       * Only the name string is kept for each address; no city ids are held.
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
     * 标签
     */
    public static class TagsBean {

      private String val;

      public String getVal() {
        return val;
      }

      public void setVal(String val) {
        this.val = val;
      }

    }
  }
}
