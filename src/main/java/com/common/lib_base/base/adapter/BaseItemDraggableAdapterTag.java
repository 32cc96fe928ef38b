/*
 * Abstract base over BaseItemDraggableAdapter bound to the library's view holder. It adds mTag,
 * set to the runtime class's simple name followed by "--".
 */
package com.common.lib_base.base.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import java.util.List;

public abstract class BaseItemDraggableAdapterTag<Z> extends BaseItemDraggableAdapter<Z, com.chad.library.adapter.base.BaseViewHolder> {
    public String mTag = this.getClass().getSimpleName() + "--"; // TAG

    public BaseItemDraggableAdapterTag(int layoutResId, List<Z> data) {
        super(layoutResId, data);
    }

}
