/*
 * Abstract single-layout adapter over BaseQuickAdapter with the library's view holder. It adds an
 * mTag string built from the runtime class name.
 */
package com.common.lib_base.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 自定义adapter-base
 */
public abstract class BaseQuickAdapterTag<Z> extends BaseQuickAdapter<Z, com.chad.library.adapter.base.BaseViewHolder> {

    public String mTag = this.getClass().getSimpleName() + "--"; // TAG

    public BaseQuickAdapterTag(int layoutResId, List<Z> data) {
        super(layoutResId, data);
    }

}
