/*
 * Builds a centered message dialog with an optional title, a message and one or two buttons.
 * Settings are gathered in the nested Builder and copied by the private constructor. They are
 * applied to views only in onCreate, which runs when the dialog is first created or shown. For
 * every color, size and background field, 0 means keep the layout's default. Button clicks go to
 * onClick, which forwards them to the optional onClickListener. The dialog never closes itself on
 * a click unless the listener dismisses it, as onDialogClickListener does.
 */
package com.common.lib_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib_base.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    private LinearLayout title_layout;
    private TextView title;
    private TextView content;
    private TextView left_btn;
    private TextView right_btn;
    private View divider1;
    private View divider2;
    private View divider3;
    private LinearLayout backgroundLayout;
    private String titleText;
    private int titleColor;
    private String message;
    /**
     * Overwritten by the constructor from the Builder, whose default is true, so this false
     * initializer never takes effect.
     */
    private boolean isHaveTitle = false;
    private boolean isCancel;
    private boolean isOneBtn = false;
    private onClickListener listener;
    private String leftBtnText;
    private String rightBtnText;
    private int messageColor;
    private int titleSzie;
    private int messageSize;
    private int LeftButtonContentSize;
    private int LeftButtonContentColor;
    private int RightButtonContentSize;
    private int RightButtonContentColor;
    private int BackGroundRes;
    private int lineColor;

    /**
     * Copies every Builder setting and applies the MyDialogStyleTop theme. No view exists yet, so
     * nothing is rendered here.
     */
    private MessageDialog(Builder builder) {
        super(builder.context, R.style.MyDialogStyleTop);
        this.titleText = builder.title;
        this.titleSzie = builder.titleSize;
        this.titleColor = builder.titleColor;
        this.message = builder.message;
        this.listener = builder.listener;
        this.isCancel = builder.isCancel;
        this.leftBtnText = builder.LeftButtonContent;
        this.rightBtnText = builder.RightButtonContent;
        this.messageColor = builder.messageColor;
        this.messageSize = builder.messageSize;
        this.isHaveTitle = builder.isHaveTitle;
        this.isOneBtn = builder.isOneBtn;

        this.LeftButtonContentSize = builder.LeftButtonContentSize;
        this.LeftButtonContentColor = builder.LeftButtonContentColor;

        this.RightButtonContentSize = builder.RightButtonContentSize;
        this.RightButtonContentColor = builder.RightButtonContentColor;

        this.BackGroundRes = builder.BackGroundRes;
        this.lineColor = builder.lineColor;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * setContentView must come before every findViewById, or the lookups return null.
     */
    private void initView() {
        setContentView(R.layout.dialog_all);
        setCanceledOnTouchOutside(true);
        // Outside touches cancel a dialog only while it is cancelable, so setIsCancle(false)
        // blocks both outside touches and the back key despite the line above.
        setCancelable(isCancel);

        this.title_layout = (LinearLayout) findViewById(R.id.title_layout);
        this.title = (TextView) findViewById(R.id.title);
        this.content = (TextView) findViewById(R.id.content);
        this.left_btn = (TextView) findViewById(R.id.left_btn);
        this.right_btn = (TextView) findViewById(R.id.right_btn);
        this.divider1 = findViewById(R.id.divider1);
        this.divider2 = findViewById(R.id.divider2);
        this.divider3 = findViewById(R.id.divider3);
        backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);

        // The title shows only when isHaveTitle is true and the text is non-empty. Color and size
        // are still set on a hidden title.
        if (isHaveTitle) {
            if (!TextUtils.isEmpty(titleText)){
                title_layout.setVisibility(View.VISIBLE);
                title.setText(titleText);
            }else {
                title_layout.setVisibility(View.GONE);
            }
            if (titleColor!=0){
                title.setTextColor(titleColor);
            }
            if (titleSzie!=0){
                // setTextSize(int) is read as sp, so 18 means 18sp.
                title.setTextSize(titleSzie);
            }
        } else {
            title_layout.setVisibility(View.GONE);
        }

        // A null or empty message hides the content view, and its color and size are then skipped.
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
            content.setVisibility(View.VISIBLE);
            if (messageColor != 0) {
                content.setTextColor(messageColor);
            }
            if (messageSize != 0) {
                content.setTextSize(messageSize);
            }
        } else {
            content.setVisibility(View.GONE);
        }

        // One-button mode keeps only the right button and hides the divider between the buttons.
        // Single-button dialogs should therefore set their text with setRightButton.
        if(isOneBtn){
            divider2.setVisibility(View.GONE);
            right_btn.setVisibility(View.VISIBLE);
            left_btn.setVisibility(View.GONE);
        }else{
            divider2.setVisibility(View.VISIBLE);
            left_btn.setVisibility(View.VISIBLE);
            right_btn.setVisibility(View.VISIBLE);
        }

        // Size and color are applied only when text is set, so setLeftButtonColorAndSize without
        // setLeftButton leaves the layout's styling as is.
        if (!TextUtils.isEmpty(leftBtnText)) {
            left_btn.setText(leftBtnText);

            if (LeftButtonContentSize!=0){
                left_btn.setTextSize(LeftButtonContentSize);
            }

            if (LeftButtonContentColor!=0){
                left_btn.setTextColor(LeftButtonContentColor);
            }
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            right_btn.setText(rightBtnText);

            if (RightButtonContentSize!=0){
                right_btn.setTextSize(RightButtonContentSize);
            }

            if (RightButtonContentColor!=0){
                right_btn.setTextColor(RightButtonContentColor);
            }
        }

        // Treated as a drawable resource id; 0 keeps the layout's background.
        if (BackGroundRes != 0) {
            backgroundLayout.setBackgroundResource(BackGroundRes);
        }

        // A single color recolors all three dividers. Because 0 is the unset marker, a color value
        // of 0 cannot be applied here.
        if (lineColor != 0) {
            divider1.setBackgroundColor(lineColor);
            divider2.setBackgroundColor(lineColor);
            divider3.setBackgroundColor(lineColor);
        }
        // Both buttons share this dialog as their listener; onClick tells them apart by view id.
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);

//       设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Screen metrics are needed only for the width below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 90% of the screen width, truncated: 1081 px gives 972.9, which becomes 972.
        // Height wraps the content.
        params.width = (int) (dm.widthPixels * 0.9);
        getWindow().setAttributes(params);
    }

    /**
     * Defaults are: title shown, cancelable, two buttons, no listener, and 0 (layout default) for
     * every color, size and background.
     */
    public static class Builder {
        private Context context;
        private boolean isHaveTitle = true;
        private int titleSize;
        private int titleColor;
        private String title;
        private String message;
        private int messageColor;
        private int messageSize;
        private String LeftButtonContent;

        private int LeftButtonContentSize;
        private int LeftButtonContentColor;

        private String RightButtonContent;

        private int RightButtonContentSize;
        private int RightButtonContentColor;
        private boolean isCancel=true;
        private boolean isOneBtn=false;
        private onClickListener listener;
        private int BackGroundRes;
        private int lineColor;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setHaveTitle(boolean haveTitle) {
            isHaveTitle = haveTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * color is a color int and fontSize is in sp; 0 for either keeps the layout value.
         */
        public Builder setTitleColorAndroidSize(int color, int fontSize) {
            this.titleColor = color;
            this.titleSize = fontSize;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColorAndroidSize(int color, int fontSize) {
            this.messageColor = color;
            this.messageSize = fontSize;
            return this;
        }


        /**
         * Controls both back-key and outside-touch cancellation; see initView.
         */
        public Builder setIsCancle(boolean isCancle) {
            this.isCancel = isCancle;
            return this;
        }

        public Builder setIsOneBtn(boolean isOneBtn){
            this.isOneBtn=isOneBtn;
            return this;
        }

        public Builder setLeftButton(String s) {
            this.LeftButtonContent = s;
            return this;
        }

        public Builder setLeftButtonColorAndSize(int LeftButtonContentColor, int LeftButtonContentSize) {
            this.LeftButtonContentColor = LeftButtonContentColor;
            this.LeftButtonContentSize = LeftButtonContentSize;
            return this;
        }

        public Builder setRightButton(String s) {
            this.RightButtonContent = s;
            return this;
        }

        public Builder setRightButtonColorAndSize(int RightButtonContentColor, int RightButtonContentSize) {
            this.RightButtonContentColor = RightButtonContentColor;
            this.RightButtonContentSize = RightButtonContentSize;
            return this;
        }

        public Builder setBackGroundRes(int res) {
            this.BackGroundRes = res;
            return this;
        }

        public Builder setLineColor(int color) {
            this.lineColor = color;
            return this;
        }


        /**
         * A null listener is allowed; clicks then do nothing and the dialog stays open.
         */
        public Builder setOnClickLisener(onClickListener lisener) {
            this.listener = lisener;
            return this;
        }

        /**
         * Returns a new, unshown dialog on every call; views are set up only when it is first
         * created or shown.
         */
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog(this);
            return dialog;
        }
    }

    /**
     * Passes the dialog itself to the callback so the callback can dismiss it; with no listener
     * the click is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            if (null != listener) {
                listener.onLeftClick(this);
            }
        } else if (id == R.id.right_btn) {
            if (null != listener) {
                listener.onRightClick(this);
            }
        }
    }

    /**
     * Both callbacks receive the dialog that was clicked.
     */
    public interface onClickListener{
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * Adapter whose callbacks both dismiss the dialog. A subclass that overrides one without
     * calling super must dismiss the dialog itself for that button to close it.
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
}
