/*
 * Request holder for a dictCode whose getter returns an empty string in place of null.
 */
package com.beldeno.gys.bean.type.technicallevel;

/**
 * @技术等级
 */
public class TechnicalLevelRequestBean {
    String dictCode;

    public String getDictCode() {
        return dictCode == null?"":dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
