package com.velnetro.express.commons.request;

/**
 * QN API 基础类
 */
public interface QuicloudRequest {

    /**
     * 获取API服务分组名称
     */
	String getApiServiceName();

	/**
	 * 获取API服务分组代码
	 */
	String getApiServiceCode();

    /**
     * 获取API方法名称
     */
	String getApiMethodName();

	/**
	 * 获取API方法名称代码
	 */
	String getApiMethodCode();

}
