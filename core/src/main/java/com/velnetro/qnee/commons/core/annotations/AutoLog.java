package com.velnetro.qnee.commons.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动打印log到loggerStr所指向的日志种类。可以进行类或方法级别的自动日志打印<br>
 * 如果是在类上指定AutoLog注解的话，则此类下的所有公有方法都会自动打印日志
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE })
public @interface AutoLog {

    // Empty means the aspect's own logger; a non-empty name logs the annotated calls there.
    String loggerStr() default "";

    String errorLoggerStr() default "";

    // When false, normal request and response entries skip the search log, but exceptions are
    // always stored.
    boolean store2Search() default true;
}
