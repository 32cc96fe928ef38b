/*
 * Read-only company detail: profile text, a follow flag, image lists, qualifications and
 * registration facts. Nothing in the class writes a field, so the lists and nested objects can be
 * null and each needs a check before use.
 */
package com.beldeno.gys.bean.company;

import java.util.List;

/**
 * 企业详情
 */
public class CompanyDetailResultBean {

    private String companyName;
    private String avatarUrl;
    /** 企业人数 */
    private int companyPersonNum;
    /** 企业性质 */
    private String companyNature;
    private String companyAddress;
    /** 企业简介 */
    private String companyDesc;
    /** 是否已关注：0-未关注，1-已关注 */
    private int focusFlag;
    /** 企业资质 */
    private List<CompanyAptitudesBean> companyAptitudes;
    /** 企业图片 */
    private List<CompanyPhotosBean> companyPhotos;
    /** 营业执照图片 */
    private List<BusinessLicenseBean> businessLicense;
    /** 工商信息 */
    private BusinessInfoBean businessInfo;

    public String getCompanyName() {
        return companyName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCompanyPersonNum() {
        return companyPersonNum;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    /**
     * Compare against 1 to test for followed; an unset field reads 0, the same as not followed.
     */
    public int getFocusFlag() {
        return focusFlag;
    }

    /**
     * Each qualification has its own name plus the name of its category, so screens can group
     * entries by category.
     */
    public List<CompanyAptitudesBean> getCompanyAptitudes() {
        return companyAptitudes;
    }

    /**
     * The photo and licence lists use separate bean types, although each type holds only a url.
     */
    public List<CompanyPhotosBean> getCompanyPhotos() {
        return companyPhotos;
    }

    public List<BusinessLicenseBean> getBusinessLicense() {
        return businessLicense;
    }

    /**
     * The registration block is a single object, not a list, and may be null.
     */
    public BusinessInfoBean getBusinessInfo() {
        return businessInfo;
    }

    /**
     * 企业资质
     */
    public static class CompanyAptitudesBean {

        private String name;
        /** 资质分类名称 */
        private String categoryNameStr;

        public String getName() {
            return name;
        }

        public String getCategoryNameStr() {
            return categoryNameStr;
        }
    }

    /**
     * 企业图片
     */
    public static class CompanyPhotosBean {

        /**
         * Only the image address is kept; this bean holds no size or caption.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 营业执照图片
     */
    public static class BusinessLicenseBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 工商信息
     */
    public static class BusinessInfoBean {

        /** 股票代码 */
        private String stockNumber;
        /** 成立时间 */
        private String registerDate;
        /** 注册资本 */
        private String registerCapital;
        /** 法定代表人 */
        private String legalPerson;
        /** 经营范围 */
        private String scope;
        /** 数据来源 */
        private String dataSource;

        /**
         * All the registration facts are strings, including the capital and the date, so any
         * parsing or formatting is left to callers.
         */
        public String getStockNumber() {
            return stockNumber;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        /**
         * Kept as text, so the value is shown as given and is not summed or compared.
         */
        public String getRegisterCapital() {
            return registerCapital;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getScope() {
            return scope;
        }

        public String getDataSource() {
            return dataSource;
        }
    }
}
