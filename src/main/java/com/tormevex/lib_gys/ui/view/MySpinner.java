package com.tormevex.lib_gys.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * 下拉选择框：用户每次在下拉列表里点选一项都会回调，即使选的是当前项
 * <p>
 * The plain OnItemSelectedListener stays silent when the same item is picked again, and it
 * also fires for setSelection calls made from code. ItemClick fires only for a pick made by
 * the user from the opened list, once per pick, and never for setSelection called from code,
 * including a setSelection made inside the callback itself.
 */
public class MySpinner extends AppCompatSpinner {

    private ItemClick itemClick;

    /**
     * Raised when the list is opened and lowered once an item is picked or the list is closed.
     * While it is up, the next setSelection(int) is the user's pick.
     */
    private boolean userPicking;

    /**
     * Set when the window lost focus to the opened list, so that getting focus back means the
     * list has closed.
     */
    private boolean focusLostToList;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置下拉项点击回调
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Opening the list marks the next selection as the user's.
     */
    @Override
    public boolean performClick() {
        userPicking = true;
        focusLostToList = false;
        boolean handled = super.performClick();
        if (!handled) {
            userPicking = false;
        }
        return handled;
    }

    /**
     * The opened list reports the picked row through this method. The flag is lowered before the
     * callback runs, so a setSelection made inside the callback is treated as coming from code.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (userPicking) {
            userPicking = false;
            if (itemClick != null) {
                itemClick.onClick(position);
            }
        }
    }

    /**
     * The window gets focus back when the list closes. A list closed without a pick must not turn
     * a later setSelection from code into a click.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            if (userPicking) {
                focusLostToList = true;
            }
        } else if (focusLostToList) {
            focusLostToList = false;
            userPicking = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        userPicking = false;
        focusLostToList = false;
        super.onDetachedFromWindow();
    }

    /**
     * 下拉项点击回调
     */
    public interface ItemClick {
        /**
         * @param position 被点击项的位置
         */
        void onClick(int position);
    }
}
