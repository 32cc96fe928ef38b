/*
 * Builds a centered privacy-consent dialog with up to two buttons, configured through the nested
 * Builder and shown by the caller. The Builder collects every option, build() copies them into the
 * dialog, and onCreate then inflates the layout and applies them in initView. The body text is
 * fixed: one clickable link for the user service agreement and one for the privacy policy, each
 * opening WebViewCommonActivity. Button taps go to the dialog's own onClick, which passes the
 * dialog to the registered onClickListener. The dialog closes on a tap only if that listener
 * dismisses it, as onDialogClickListener does by default.
 */
package com.beldeno.gys.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;

/**
 * The dialog is its own click listener, so both buttons share one onClick that tells them apart by
 * view id.
 */
public class PrivacyMessageRoundBtnDialog extends Dialog implements View.OnClickListener {
    private onClickListener listener;
    /**
     * Assigned in initView and read later by the two link handlers, so it is set before any link
     * can be tapped.
     */
    Context context;
    private LinearLayout title_layout;
    private boolean isHaveTitle=false;
    private boolean isOneBtn=false;
    private TextView title;
    private TextView content;
    private TextView left_btn;
    private TextView right_btn;
    private View divider1,divider2,divider3;
    private LinearLayout backgroundLayout;
    /**
     * For these ints and the other color, size and resource fields, 0 means "not set": initView
     * then keeps the layout's own value. A real value of 0, such as a fully transparent color,
     * cannot be applied.
     */
    private int titleColor,titleSzie,messageColor,messageSize;
    private String titleText;
    private String message;
    private String LeftButtonContent;
    private String RightButtonContent;
    private int LeftButtonContentColor,LeftButtonContentSize,RightButtonContentColor,RightButtonContentSize;
    private boolean isCancel;
    private int BackGroundRes;
    private int lineColor;

    /**
     * Private, so Builder.build() is the only way to create the dialog. The style passed to super
     * comes from the Builder's context.
     */
    private PrivacyMessageRoundBtnDialog(Builder builder) {
        super(builder.context, R.style.MyDialogStyleTop);
        titleText=builder.title;
        titleSzie=builder.titleSize;
        titleColor=builder.titleColor;
        message=builder.message;
        listener = builder.listener;
        isCancel=builder.isCancel;
        LeftButtonContent=builder.LeftButtonContent;
        RightButtonContent=builder.RightButtonContent;
        messageColor=builder.messageColor;
        messageSize=builder.messageSize;
        isHaveTitle=builder.isHaveTitle;
        isOneBtn=builder.isOneBtn;
        LeftButtonContentSize=builder.LeftButtonContentSize;
        LeftButtonContentColor=builder.LeftButtonContentColor;
        RightButtonContentSize=builder.RightButtonContentSize;
        RightButtonContentColor=builder.RightButtonContentColor;
        BackGroundRes=builder.BackGroundRes;
        lineColor=builder.lineColor;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up and configured only here. Fields changed after the dialog is created
        // would not reach the screen.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_all_round_btn_privacy);
        setCanceledOnTouchOutside(true);
        context=getContext();
        // Runs after setCanceledOnTouchOutside, so the Builder's flag is the last word on whether
        // the dialog can be cancelled.
        setCancelable(isCancel);
        title_layout=  findViewById(R.id.title_layout);
        title=findViewById(R.id.title);
        content= findViewById(R.id.content);
        left_btn= findViewById(R.id.left_btn);
        right_btn= findViewById(R.id.right_btn);
        divider1=findViewById(R.id.divider1);
        divider2=findViewById(R.id.divider2);
        divider3=findViewById(R.id.divider3);
        backgroundLayout=findViewById(R.id.backgroundLayout);
        // The title row shows only when isHaveTitle is true and the text is non-empty. Color and
        // size still go on the hidden TextView when the text is empty.
        if(isHaveTitle){
            if(!TextUtils.isEmpty(titleText)) {
                title_layout.setVisibility(View.VISIBLE);
                title.setText(titleText);
            }else{
                title_layout.setVisibility(View.GONE);
            }
            if(titleColor!=0)title.setTextColor(titleColor);
            if(titleSzie!=0)title.setTextSize(titleSzie);
        }else{
            title_layout.setVisibility(View.GONE);
        }
        // The message string only decides whether the body is shown. Its own text is never
        // displayed; the fixed consent text below replaces it.
        if(!TextUtils.isEmpty(message)){
            SpannableStringBuilder builder=new SpannableStringBuilder();
            // The body is built from five pieces in order: intro, first link, joining word, second
            // link, closing sentence. Only the two bracketed titles carry click and color spans.
            String string1 = "欢迎使用工建宝！在您使用前，请您认真阅读";
            builder.append(string1);
            String string2 = "《用户服务协议》";
            SpannableString sp1 = new SpannableString(string2);
            // Opens the in-app web view with a fixed page title and the agreement page's address.
            // It uses the dialog's context field.
            sp1.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewCommonActivity.startActivity(context,"详情","http://203.0.113.10/gys-user.html");
                }
            }), 0, string2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors the link text with the app theme color across the whole bracketed title, from
            // index 0 to its length.
            ForegroundColorSpan AndroidV1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appThemeColor));
            sp1.setSpan(AndroidV1, 0 ,string2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp1);

            String string3 = "和";
            builder.append(string3);

            String string4 = "《隐私政策》";
            SpannableString sp2 = new SpannableString(string4);
            sp2.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewCommonActivity.startActivity(context,"详情","http://203.0.113.10/gys-safe.html");
                }
            }), 0, string4.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan AndroidV2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appThemeColor));
            sp2.setSpan(AndroidV2, 0 ,string4.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp2);

            String string5 = "，以了解我们的服务内容和我们在收集和使用您相关个人信息时的处理规则";
            builder.append(string5);
            content.setText(builder);
            // links inside the text only react to clicks with a movement method set
            content.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the tapped link from flashing a background color.
            content.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
            content.setVisibility(View.VISIBLE);
            // A non-zero messageColor sets the base text color of the whole body. The spans on the
            // two links keep their own color.
            if(messageColor!=0)content.setTextColor(messageColor);
            if(messageSize!=0)content.setTextSize(messageSize);
        }else{
            content.setVisibility(View.GONE);
        }
        // In one-button mode only the right button is visible. divider2 is hidden in both modes.
        if(isOneBtn){
            divider2.setVisibility(View.GONE);
            right_btn.setVisibility(View.VISIBLE);
            left_btn.setVisibility(View.GONE);
        }else{
            divider2.setVisibility(View.GONE);
            left_btn.setVisibility(View.VISIBLE);
            right_btn.setVisibility(View.VISIBLE);
        }
        // When the text is empty the layout's default label stays, and the size and color settings
        // for that button are skipped too.
        if(!TextUtils.isEmpty(LeftButtonContent)){
            left_btn.setText(LeftButtonContent);
            if(LeftButtonContentSize!=0)left_btn.setTextSize(LeftButtonContentSize);
            if(LeftButtonContentColor!=0)left_btn.setTextColor(LeftButtonContentColor);
        }
        if(!TextUtils.isEmpty(RightButtonContent)){
            right_btn.setText(RightButtonContent);
            if(RightButtonContentSize!=0)right_btn.setTextSize(RightButtonContentSize);
            if(RightButtonContentColor!=0)right_btn.setTextColor(RightButtonContentColor);
        }
        if(BackGroundRes!=0){
            backgroundLayout.setBackgroundResource(BackGroundRes);
        }
        // One color is applied to all three dividers, including divider2, which is always hidden.
        if(lineColor!=0){
            divider1.setBackgroundColor(lineColor);
            divider2.setBackgroundColor(lineColor);
            divider3.setBackgroundColor(lineColor);
        }
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);
        //去除dialog默认边框背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 90% of the screen width in pixels, truncated. For example, a 1080 px wide
        // screen gives (int)(1080 * 0.9) = 972 px. The height follows the content.
        params.width = (int)(metrics.widthPixels * 0.9);
        getWindow().setAttributes(params);
    }
    /**
     * A ClickableSpan that forwards taps to a wrapped View.OnClickListener. One onClick method
     * satisfies both ClickableSpan and View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Paints the link in the paint's link color and turns off the underline that
            // ClickableSpan would draw by default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
    @Override
    public void onClick(View v) {
        // With no listener registered, taps on either button do nothing, and the dialog stays
        // open.
        switch (v.getId()) {
            case R.id.left_btn:
                if (listener != null) {
                    listener.onLeftClick(PrivacyMessageRoundBtnDialog.this);
                }
                break;
            case R.id.right_btn:
                if (listener != null) {
                    listener.onRightClick(PrivacyMessageRoundBtnDialog.this);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Callbacks for the two buttons, each given the dialog so the handler can dismiss it or keep
     * it open.
     */
    public interface onClickListener{
        /**
         * 设置确定按钮和取消被点击的接口
         */
        void onLeftClick(Dialog dialog);

        /**
         * 设置确定按钮和取消被点击的接口
         */
        void onRightClick(Dialog dialog);
    }

    /**
     * A default implementation in which both buttons just dismiss the dialog. Subclasses override
     * only the side that needs extra work.
     */
    public static abstract class onDialogClickListener implements onClickListener{
        /**
         * 设置确定按钮和取消被点击的接口
         */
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
     * Defaults: the title is shown, the dialog can be cancelled, and there are two buttons. All
     * ints start at 0, so they are treated as unset.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private boolean isHaveTitle=true;
        private boolean isCancel=true;
        private boolean isOneBtn=false;
        private String LeftButtonContent;
        private String RightButtonContent;
        private int titleColor,titleSize,messageColor,messageSize, LeftButtonContentSize, LeftButtonContentColor, RightButtonContentSize, RightButtonContentColor,BackGroundRes,lineColor;
        private onClickListener listener;

        /**
         * 传递Context
         */
        public Builder(Context context) {
            this.context = context;
        }


        /**
         * set whether the title is shown
         */
        public Builder setHaveTitle(boolean b) {
            isHaveTitle=b;
            return this;
        }
        /**
         * set title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * set title color and size
         */
        public Builder setTitleColorAndroidSize(int color, int size) {
            // The color is a resolved color int, not a resource id. initView passes it straight to
            // setTextColor. Passing 0 for either value leaves the layout's value in place.
            this.titleColor = color;
            this.titleSize = size;
            return this;
        }


        /**
         * set message
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        /**
         * set message color and size
         */
        public Builder setMessageColorAndroidSize(int color, int size) {
            // The size is used as a TextView text size in scaled pixels. The color is a resolved
            // color int.
            this.messageColor = color;
            this.messageSize = size;
            return this;
        }


        /**
         * set cancle
         */
        public Builder setIsCancle(boolean isCencel) {
            // Passed to setCancelable when the view is built. With false, the back key and outside
            // taps do not close the dialog.
            this.isCancel=isCencel;
            return this;
        }
        /**
         * set isOneBtn
         */
        public Builder setIsOneBtn(boolean isOneBtn) {
            this.isOneBtn=isOneBtn;
            return this;
        }


        /**
         * set left button text
         */
        public Builder setLeftButton(String LeftButton) {
            this.LeftButtonContent=LeftButton;
            return this;
        }
        /**
         * set left button color && Android Size
         */
        public Builder setLeftButtonColorAndSize(int color,int Size) {
            this.LeftButtonContentColor=color;
            this.LeftButtonContentSize=Size;
            return this;
        }


        /**
         * set right button text
         */
        public Builder setRightButton(String RightButton) {
            this.RightButtonContent=RightButton;
            return this;
        }
        /**
         * set right button color && Android Size
         */
        public Builder setRightButtonColorAndSize(int color,int Size) {
            this.RightButtonContentColor=color;
            this.RightButtonContentSize=Size;
            return this;
        }


        /**
         * set background res
         */
        public Builder setBackGroundRes(int Res) {
            // A drawable resource id for backgroundLayout. 0 keeps the layout's background.
            this.BackGroundRes=Res;
            return this;
        }
        /**
         * set line color
         */
        public Builder setLineColor(int color) {
            this.lineColor=color;
            return this;
        }

        /**
         * 设置点击监听
         */
        public Builder setOnClickLisener(onClickListener lisener) {
            this.listener = lisener;
            return this;
        }

        /**
         * Returns a new, unshown dialog on each call. The caller must call show(), and the views
         * are set up only then, in onCreate.
         */
        public PrivacyMessageRoundBtnDialog build() {
            return new PrivacyMessageRoundBtnDialog(this);
        }
    }
}
