package com.common.lib_base.aop.aspectj;

import org.aspectj.lang.annotation.Aspect;

/**
 * 网络检测切面
 */
@Aspect
public class NetworkCheckAspect {
}
