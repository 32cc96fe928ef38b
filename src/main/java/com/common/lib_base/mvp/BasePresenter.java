/*
 * Gives every presenter subclass a log tag made of its runtime simple class name followed by two
 * dashes.
 */
package com.common.lib_base.mvp;

public class BasePresenter {

    public String mTag = getClass().getSimpleName()+"--";
}
