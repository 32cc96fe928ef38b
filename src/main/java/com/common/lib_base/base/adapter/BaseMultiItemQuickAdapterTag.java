/*
 * Abstract base for lists with several item types, built over BaseMultiItemQuickAdapter with the
 * library's view holder. It adds mTag, set to the runtime simple class name plus "--".
 */
package com.common.lib_base.base.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 混合 item adapter
 */
public abstract class BaseMultiItemQuickAdapterTag<K extends MultiItemEntity> extends BaseMultiItemQuickAdapter<K, com.chad.library.adapter.base.BaseViewHolder> {

    public String mTag = this.getClass().getSimpleName() + "--"; // TAG

    public BaseMultiItemQuickAdapterTag(List<K> data) {
        super(data);
    }

}
