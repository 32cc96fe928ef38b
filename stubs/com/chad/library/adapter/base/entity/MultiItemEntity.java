/* Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written for this project, called members only. */
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} which
 * row layout it needs. The value is matched against the types registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
