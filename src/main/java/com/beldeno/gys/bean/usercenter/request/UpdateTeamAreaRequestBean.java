/*
 * Describes one area the team takes work in, by id and name at the province, city and district
 * levels. It has setters only; when Gson turns it into JSON, as BaseModel.createRequestBody does,
 * the private field names become the keys.
 */
package com.beldeno.gys.bean.usercenter.request;

/**
 * 更新队伍承接区域（请求体为该对象的数组）
 */
public class UpdateTeamAreaRequestBean {

    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
