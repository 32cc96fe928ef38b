/*
 * Contract a view implements so a presenter can report an error message and show or hide a loading
 * indicator.
 */
package com.common.lib_base.mvp.view;

public interface BaseView {
    void showError(String msg);

    void showLoading();

    void dismissLoading();
}
