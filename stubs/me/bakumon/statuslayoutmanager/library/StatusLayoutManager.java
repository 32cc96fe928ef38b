/* Stand-in for StatusLayoutManager: a small working replacement written for this project, called members only. */
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Swaps a content view in its parent for a loading or error page and back. The page takes the
 * content's place (same index, same layout params); the content view itself is kept and put back
 * by showSuccessLayout. Nothing happens while the shown view has no parent.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final View emptyLayout;
    private final int emptyClickViewId;
    private final View errorLayout;
    private final int errorClickViewId;
    private final OnStatusChildClickListener listener;

    private View loadingLayout;
    private View defaultErrorLayout;
    private View currentLayout;
    private ViewGroup.LayoutParams contentParams;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.emptyLayout = builder.emptyLayout;
        this.emptyClickViewId = builder.emptyClickViewId;
        this.errorLayout = builder.errorLayout;
        this.errorClickViewId = builder.errorClickViewId;
        this.listener = builder.listener;
        this.currentLayout = contentLayout;
        if (emptyLayout != null) {
            bindClick(emptyLayout, emptyClickViewId, false);
        }
        if (errorLayout != null) {
            bindClick(errorLayout, errorClickViewId, true);
        }
    }

    /** Shows the loading page (a spinner with text, built in code) in place of the content. */
    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = createLoadingLayout(contentLayout.getContext());
        }
        replaceWith(loadingLayout);
    }

    /** Shows the error page set with setErrorLayout (or a text page built in code). */
    public void showErrorLayout() {
        View page = errorLayout;
        if (page == null) {
            if (defaultErrorLayout == null) {
                defaultErrorLayout = createTextPage(contentLayout.getContext(), "加载失败，点击重试");
                bindClick(defaultErrorLayout, 0, true);
            }
            page = defaultErrorLayout;
        }
        replaceWith(page);
    }

    /** Puts the content view back. */
    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    private void replaceWith(View target) {
        View current = currentLayout;
        if (target == current) {
            return;
        }
        if (!(current.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (contentParams == null) {
            contentParams = contentLayout.getLayoutParams();
        }
        int index = parent.indexOfChild(current);
        parent.removeView(current);
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        if (contentParams != null) {
            parent.addView(target, index, contentParams);
        } else {
            parent.addView(target, index);
        }
        if (target != contentLayout) {
            target.setVisibility(View.VISIBLE);
        }
        currentLayout = target;
    }

    /** clickViewId 0 makes the whole page the click view; an id missing from the page gives none. */
    private void bindClick(View page, int clickViewId, final boolean error) {
        View clickView = clickViewId == 0 ? page : page.findViewById(clickViewId);
        if (clickView == null) {
            return;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (error) {
                    listener.onErrorChildClick(v);
                } else {
                    listener.onEmptyChildClick(v);
                }
            }
        });
    }

    private static View createLoadingLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setGravity(Gravity.CENTER);
        layout.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View createTextPage(Context context, String message) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public static final class Builder {

        private final View contentLayout;
        private View emptyLayout;
        private int emptyClickViewId;
        private View errorLayout;
        private int errorClickViewId;
        private OnStatusChildClickListener listener;

        /** contentLayout is the view the status pages stand in for. */
        public Builder(@NonNull View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(@NonNull View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setEmptyClickViewID(@IdRes int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorLayout(@NonNull View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setErrorClickViewID(@IdRes int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
