/*
 * Gives every subclass a log tag built from its runtime simple class name plus "--".
 */
package com.beldeno.gys.mvvm.viewmodel.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public String mTag = this.getClass().getSimpleName()+"--";

}
