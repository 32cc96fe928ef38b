/*
 * Shows a prompt dialog with rounded buttons, set up through its Builder. The Builder's setters
 * fill in its fields, build passes the Builder to the private constructor, and onCreate reads it
 * on first show to fill in the title, the message and two button labels. Both buttons report to
 * one onClick, which passes the dialog itself to the Builder's listener and leaves dismissal to
 * that listener.
 */
package com.common.lib_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib_base.R;

/**
 * 圆角按钮的提示对话框，用Builder创建
 */
public class MessageRoundBtnDialog extends Dialog implements View.OnClickListener {

    /**
     * The builder is kept whole and read in onCreate, so changes made to it after build but before
     * the first show still take effect.
     */
    private final Builder builder;

    private MessageRoundBtnDialog(Builder builder) {
        super(builder.context, R.style.MyDialogStyleTop);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_round_btn);
        setCanceledOnTouchOutside(true);
        // setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable must come
        // after it; with isCancel false, neither back nor an outside touch cancels, because
        // outside-touch cancel also needs cancelable.
        setCancelable(builder.isCancel);

        TextView title = findViewById(R.id.title);
        TextView content = findViewById(R.id.content);
        TextView leftBtn = findViewById(R.id.left_btn);
        TextView rightBtn = findViewById(R.id.right_btn);
        if (builder.isHaveTitle && !TextUtils.isEmpty(builder.title)) {
            title.setText(builder.title);
        } else {
            // The whole title layout is hidden, not just the text view, when there is no title or
            // titles are turned off.
            findViewById(R.id.title_layout).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            content.setText(builder.message);
        } else {
            content.setVisibility(View.GONE);
        }
        // Empty labels leave the layout's own button text in place.
        if (!TextUtils.isEmpty(builder.leftButton)) {
            leftBtn.setText(builder.leftButton);
        }
        if (!TextUtils.isEmpty(builder.rightButton)) {
            rightBtn.setText(builder.rightButton);
        }
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        // A transparent window background lets the layout's rounded shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80% of the screen width in pixels: a 1080 px screen gives 864.
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // With no listener neither button does anything, so the dialog stays open until it is
        // cancelled.
        if (builder.listener == null) {
            return;
        }
        if (view.getId() == R.id.left_btn) {
            builder.listener.onLeftClick(this);
        } else if (view.getId() == R.id.right_btn) {
            builder.listener.onRightClick(this);
        }
    }

    /**
     * Each callback gets the dialog, and the dialog closes only if the callback dismisses it.
     */
    public interface onClickListener {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * 默认两个按钮都关闭对话框
     */
    public static abstract class onDialogClickListener implements onClickListener {
        @Override
        public void onLeftClick(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onRightClick(Dialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * The defaults are a shown title when one is given, a cancelable dialog and no listener.
     */
    public static class Builder {
        private final Context context;
        private boolean isHaveTitle = true;
        private boolean isCancel = true;
        private String title;
        private String message;
        private String leftButton;
        private String rightButton;
        private onClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHaveTitle(boolean haveTitle) {
            isHaveTitle = haveTitle;
            return this;
        }

        public Builder setIsCancle(boolean isCancle) {
            isCancel = isCancle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButton(String s) {
            leftButton = s;
            return this;
        }

        public Builder setRightButton(String s) {
            rightButton = s;
            return this;
        }

        public Builder setOnClickLisener(onClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageRoundBtnDialog build() {
            return new MessageRoundBtnDialog(this);
        }
    }
}
