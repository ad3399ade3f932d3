/*
 * Abstract serializable base for API requests: it adds Serializable to the request interface and
 * leaves the service and method name and code getters to subclasses.
 */
package com.velnetro.express.commons.request;

import java.io.Serializable;

/**
 * API Request基类
 */
public abstract class BaseQuicloudRequest implements QuicloudRequest, Serializable {

    private static final long serialVersionUID = 7239364533882750908L;

    @Override
    public abstract String getApiServiceCode();

    @Override
    public abstract String getApiServiceName();

    @Override
    public abstract String getApiMethodCode();

    @Override
    public abstract String getApiMethodName();

}
