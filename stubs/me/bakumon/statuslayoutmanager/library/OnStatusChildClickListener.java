/* Stand-in for StatusLayoutManager: a small working replacement written for this project, called members only. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * Clicks on the status pages of a {@link StatusLayoutManager}.
 */
public interface OnStatusChildClickListener {

    /** The empty page's click view (setEmptyClickViewID) was clicked. */
    void onEmptyChildClick(View view);

    /** The error page's click view (setErrorClickViewID) was clicked. */
    void onErrorChildClick(View view);

    /** For custom pages; this replacement has none, so it is never called. */
    void onCustomerChildClick(View view);
}
