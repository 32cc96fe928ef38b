/*
 * Groups fixed string keys for the company module, here a key for passing a selected team type
 * back as an activity result.
 */
package com.tormevex.feature_company;

/**
 * Description：公司模块-常量类
 */
public class CompanyConstants {

  public static final class OnActivityResultKey {
    public static final String SELECT_TEAM_TYPE = "selectTeamType";
  }
}
