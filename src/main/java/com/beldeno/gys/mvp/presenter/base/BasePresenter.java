/*
 * Gives each instance a tag made of its runtime class's simple name plus "--".
 */
package com.beldeno.gys.mvp.presenter.base;

public class BasePresenter {

    public String mTag = this.getClass().getSimpleName() + "--";
}
