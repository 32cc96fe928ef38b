/*
 * Application class that adds nothing of its own to CommonApplication.
 */
package com.tormevex.lib_gys;

import com.common.lib_base.CommonApplication;

public class GysApplication extends CommonApplication {

}
