/*
 * Declares typed getters and setters for locally stored settings under the config name AppConfig.
 * AppLocalConfigHandler.create turns the interface into a working object, as the interceptor does
 * to read the token. The stored values cover the version and first-open flags, the token, user id,
 * phone, role, permissions and message switch, several area codes, team and company names and
 * avatars, show and check flags, and the team type. remove and clear are also declared.
 */
package com.tormevex.lib_gys;

import com.common.lib_base.common.local.LocalConfig;

@LocalConfig(value = "AppConfig")
public interface IAppLocalConfig {
    int getVersion();

    void setVersion(int version);

    boolean isNotFirstOpen();

    void setNotFirstOpen(boolean isNotFirstOpen);

    //设置为:是否第一次显示
    boolean isFirstShowStorageDialog(boolean b);
    //setter for isFirstShowStorageDialog
    void setFirstShowStorageDialog(boolean b);
    //getter for isNotFirstShowPrivacyDialog
    boolean isNotFirstShowPrivacyDialog();
    //setter for isNotFirstShowPrivacyDialog
    void setNotFirstShowPrivacyDialog(boolean isNotFirstShowPrivacyDialog);


    void setToken(String token);

    /**
     * Like getPhone, getPermissions and the area, name, avatar and type getters, this takes an
     * argument of its own result type. The interceptor passes an empty string here.
     */
    String getToken(String token);

    void setUserId(Long userId);

    /**
     * Boxed Long, so it can hold null, unlike the int getters.
     */
    Long getUserId();

    void setPhone(String Phone);

    String getPhone(String Phone);

    void setRole(int role);

    int getRole();

    void setPermissions(String cs);

    String getPermissions(String cs);

    void setSwitchMessage(boolean isSwitchMessage);

    boolean isSwitchMessage();

    public String getCurrentArea(String areaCode);

    void setCurrentArea(String areaCode);

    public String getHomeSearchArea(String areaCode);

    void setHomeSearchArea(String areaCode);

    public String getJobArea(String areaCode);

    void setJobArea(String areaCode);


    /**
     * Takes a key as a plain string, while every other member is tied to one named value.
     */
    void remove(String key);

    void clear();







    public String getTeamName(String areaCode);

    void setTeamName(String areaCode);



    public String getCompanyName(String areaCode);

    void setCompanyName(String areaCode);





    public String getTeamAvatarUrl(String areaCode);

    void setTeamAvatarUrl(String areaCode);



    public String getCompanyAvatarUrl(String areaCode);

    void setCompanyAvatarUrl(String areaCode);



    int getTeamShowFlag();

    void setTeamShowFlag(int showFlag);


    int getCompanyShowFlag();

    void setCompanyShowFlag(int showFlag);


    int getCompanyCheckFlag();

    void setCompanyCheckFlag(int showFlag);


    int getTeamCheckFlag();

    void setTeamCheckFlag(int showFlag);


    public String getTeamType(String areaCode);

    void setTeamType(String areaCode);


}
