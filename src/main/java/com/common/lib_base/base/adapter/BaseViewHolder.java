/*
 * The constructor calls the abstract initView and tags the returned view with this holder. Because
 * this runs inside the superclass constructor, subclass fields are still unset at that point.
 * setData stores the item and then calls refreshView.
 */
package com.common.lib_base.base.adapter;

import android.content.Context;
import android.view.View;

/**
 * 自定义BaseViewHolder
 */
public abstract class BaseViewHolder<T> {

    public Context context;

    public T mData;

    public View convertView;

    public BaseViewHolder() {
        convertView = initView();

        convertView.setTag(this);
    }

    public abstract View initView();

    /**
     * 设置数据  自动刷新View
     */
    public void setData(T dada) {
        this.mData = dada;
        refreshView();
    }

    public abstract void refreshView();
}
