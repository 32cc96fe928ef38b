/*
 * Models a team's basic profile as both the body sent to add or edit a team and the row Room keeps
 * in the TeamBasicInfo table, so one object serves the form, the network call and the local cache.
 * Room fills dbId on insert through autoGenerate, while id stays null until the server has created
 * the team. whereCityIds is stored through WhereCityIdsBeanTypeConverter. The two nested types
 * describe the team's categories and job areas. Serializable is declared on the outer class and
 * both nested classes, so Java serialization does not stop at the nested beans.
 */
package com.beldeno.gys.bean.teaminfo.request;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.beldeno.gys.common.local.db.WhereCityIdsBeanTypeConverter;

import java.io.Serializable;
import java.util.List;

/**
 * 团队基本信息（新增/编辑请求，也是查询结果；本地缓存及 Room 表 TeamBasicInfo 的实体）
 * <p>
 * 字段顺序即表的列顺序，须与 TeamBasicInfoDatabase_Impl / TeamBasicInfoDao_Impl 一致：
 * 公开字段由生成代码直接读写，dbId、jobAreasStr、whereCityStr、whereCityIds 经 getter/setter 读写。
 */
@Entity(tableName = "TeamBasicInfo")
public class TeamBasicInfoAddRequestBean implements Serializable {

    /**
     * 本地表主键（自增）
     */
    @PrimaryKey(autoGenerate = true)
    private int dbId;

    /**
     * 头像地址
     */
    public String avatarUrl;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 团队id，新增前为null
     */
    public Integer id;
    /**
     * Open flag kept as a String, unlike the int flags that follow, and reachable only as a public
     * field.
     */
    public String isOpen;
    /**
     * Public int flag with no accessor here; code reads and writes the field directly, and it
     * defaults to 0.
     */
    public int isOpenMoney;
    /**
     * Same as isOpenMoney: an int flag with no accessor, defaulting to 0.
     */
    public int isProvideMaterials;
    /**
     * 施工年限
     */
    public int jobYear;
    /**
     * 用户id
     */
    public long memberId;
    /**
     * Public field with no getter or setter; accessed directly.
     */
    public String otherDocUrl;
    /**
     * 队伍规模（人数）
     */
    public int personNum;
    /**
     * 联系方式
     */
    public String phone;
    /**
     * 队伍状态（-1 无，0 正在找业务，1 30天后空档期，2 60天后空档期，3 90天后空档期）
     */
    public Integer status;
    /**
     * 团队简介
     */
    public String teamDesc;
    /**
     * Public field only, with no accessor methods.
     */
    public String teamHonorUrl;
    /**
     * 团队名称
     */
    public String teamName;
    /**
     * Team type as a single String, alongside the categorys list below; it has no accessor.
     */
    public String teamType;
    /**
     * 所在城市
     */
    public String whereCity;

    /**
     * 接单区域选择字符串（本地缓存用）
     */
    private String jobAreasStr;
    /**
     * 所在城市选择字符串（本地缓存用）
     */
    private String whereCityStr;
    /**
     * 所在城市地区id
     */
    @TypeConverters(WhereCityIdsBeanTypeConverter.class)
    private List<Integer> whereCityIds;

    /**
     * 队伍类别
     */
    public List<CategorysBean> categorys;
    /**
     * 接单区域
     */
    public List<JobAreasBean> jobAreas;

    /**
     * Returns 0 until Room has inserted the row; with autoGenerate, Room treats a 0 key as unset
     * and assigns a new one.
     */
    public int getDbId() {
        return dbId;
    }

    /**
     * Room uses this to put the stored key into an object loaded from the table.
     */
    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns an Integer that is null before the team exists on the server, so unboxing it to int
     * would throw a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getJobYear() {
        return jobYear;
    }

    public void setJobYear(int jobYear) {
        this.jobYear = jobYear;
    }

    /**
     * Only a setter exists; the value is read through the public memberId field.
     */
    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * May return null as well as the numeric codes listed on the field, so callers must check for
     * null before comparing or unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getWhereCity() {
        return whereCity;
    }

    public void setWhereCity(String whereCity) {
        this.whereCity = whereCity;
    }

    public String getJobAreasStr() {
        return jobAreasStr;
    }

    public void setJobAreasStr(String jobAreasStr) {
        this.jobAreasStr = jobAreasStr;
    }

    public String getWhereCityStr() {
        return whereCityStr;
    }

    public void setWhereCityStr(String whereCityStr) {
        this.whereCityStr = whereCityStr;
    }

    /**
     * Returns the list that WhereCityIdsBeanTypeConverter rebuilt from the column, not a copy.
     */
    public List<Integer> getWhereCityIds() {
        return whereCityIds;
    }

    public void setWhereCityIds(List<Integer> whereCityIds) {
        this.whereCityIds = whereCityIds;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * Stores the caller's list reference, so later changes to that list change this bean too.
     */
    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public List<JobAreasBean> getJobAreas() {
        return jobAreas;
    }

    public void setJobAreas(List<JobAreasBean> jobAreas) {
        this.jobAreas = jobAreas;
    }

    /**
     * 队伍类别
     */
    public static class CategorysBean implements Serializable {
        /**
         * Category id as a plain int; 0 if never set.
         */
        private int categoryId;
        private String categoryName;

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
    }

    /**
     * 接单区域（省/市/区；areaId 为空表示整个城市）
     */
    public static class JobAreasBean implements Serializable {
        /**
         * Province, city and area ids are boxed Integers so each level can be null, unlike the int
         * id in CategorysBean; unbox them only after a null check.
         */
        private Integer provinceId;
        private String provinceName;
        private Integer cityId;
        private String cityName;
        /**
         * For example, cityId 5 with a null areaId stands for the whole of city 5, while a
         * non-null areaId narrows the entry to one district.
         */
        private Integer areaId;
        private String areaName;

        public Integer getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public Integer getAreaId() {
            return areaId;
        }

        public void setAreaId(Integer areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
