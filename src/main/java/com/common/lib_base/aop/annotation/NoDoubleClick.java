/*
 * Declares a runtime-retained method annotation holding two id lists and an int value; each is
 * empty or 1500 unless set where used.
 */
package com.common.lib_base.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防点击 annotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoDoubleClick {
    int[] except() default {};//按钮们id  防重复点击
    String[] exceptIdName() default {}; //按钮们id 字符串 防重复点击

    int value() default 1500;
}
