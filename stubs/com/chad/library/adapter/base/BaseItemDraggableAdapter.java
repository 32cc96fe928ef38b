/* Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written for this project, called members only. */
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Base of the app's swipeable rows. The app uses no drag or swipe API of this class (its rows do
 * their own swipe menus), so it behaves exactly like BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
