/*
 * Marks an empty class as an AspectJ aspect; it declares no members.
 */
package com.common.lib_base.aop.aspectj;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class TimeAspect {
}
