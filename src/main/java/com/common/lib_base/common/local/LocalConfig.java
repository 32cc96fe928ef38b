/*
 * Annotation kept at runtime so the key string it holds can be read through reflection.
 */
package com.common.lib_base.common.local;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalConfig {
    /**
     * 对应结果的Key
     */
    String value();
}
