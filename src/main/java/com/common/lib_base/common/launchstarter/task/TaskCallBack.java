/*
 * Single-method callback with no arguments or result, invoked through call.
 */
package com.common.lib_base.common.launchstarter.task;

public interface TaskCallBack {

    void call();

}
