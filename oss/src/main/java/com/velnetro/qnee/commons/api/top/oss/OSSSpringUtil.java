/*
 * Spring calls setApplicationContext at startup, and the context is kept in a static field so that
 * static callers can fetch an OSSCommonUtils bean by name.
 */
package com.velnetro.qnee.commons.api.top.oss;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 容器，供静态方法按名称取得 OSSCommonUtils 的 bean
 */
@Component
public class OSSSpringUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        OSSSpringUtil.applicationContext = applicationContext;
    }

    public static OSSCommonUtils getOSSCommonUtils(String beanName) {
        // This needs Spring to have set the context first; getBean throws if no bean has this name
        // and type.
        return applicationContext.getBean(beanName, OSSCommonUtils.class);
    }
}
