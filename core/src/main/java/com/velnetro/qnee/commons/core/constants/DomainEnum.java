/*
 * Lists business domains, each with a value 0 to 6, an upper-case code and a label kept in the
 * dataSource field. There is no lookup method, so callers iterate values() or use constants
 * directly.
 */
package com.velnetro.qnee.commons.core.constants;

/**
 * 业务域枚举类
 */
public enum DomainEnum {

    //基建
    INFRA(0, "INFRA", "基建"),
    //dam
    DAM(1, "DAM", "dam"),
    //pmdm
    PMDM(2, "PMDM", "pmdm"),
    //设计中台
    DESIGN(3, "DESIGN", "设计中台"),
    //开放平台
    DOP(4, "DOP", "开放平台"),
    //老快麦业务
    KM(5, "KM", "老快麦业务"),
    //老深绘业务
    DEEPDRAW(6, "DEEPDRAW", "老深绘业务");

    private Integer value;
    private String domain;
    private String dataSource;


    DomainEnum(Integer value, String domain, String dataSource) {
        this.value = value;
        this.domain = domain;
        this.dataSource = dataSource;
    }

    public Integer getValue() {
        return value;
    }

    public String getDomain() {
        return domain;
    }

    public String getDataSource() {
        return dataSource;
    }
}
