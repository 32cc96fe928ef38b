/*
 * Shows a centered dialog for changing a phone number: the user types a phone and an SMS code, can
 * ask for a code, and confirms with the right button. A private constructor copies every setting
 * from the nested Builder. initView, run from onCreate, binds the views and applies only the
 * settings that were given, treating null or empty text and zero numbers as unset. Tapping the
 * send-code view starts a one-second Handler countdown held in TIME and asks an SmsPresenter to
 * send the code, and the presenter answers through the SmsContract.View methods. Button taps go to
 * the caller's onClickListener, and the right button validates both fields first.
 */
package com.tormevex.feature_common.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.mvp.contract.setting.SmsContract;
import com.tormevex.feature_common.mvp.presenter.SmsPresenter;

/**
 * Acts as its own click listener for the three tappable views and as the view side of the SMS
 * contract, so the presenter calls back into this dialog.
 */
public class ModifyPhoneRoundBtnDialog extends Dialog implements View.OnClickListener,SmsContract.View {

    private LinearLayout backgroundLayout;
    private LinearLayout title_layout;
    private TextView title;
    private TextView content;
    private TextView left_btn;
    private View divider1;
    private View divider2;
    private View divider3;
    private TextView right_btn;
    EditText et_phone;
    EditText et_sms_code;
    TextView tv_send_code;
    private String titleText;
    private String message;
    private int messageColor;
    private int messageSize;
    private boolean isCancel;
    private String leftBtnText;
    private int LeftButtonContentColor;
    private int LeftButtonContentSize;
    private String rightBtnText;
    private int RightButtonContentColor;
    private int RightButtonContentSize;
    private int titleColor;
    private int titleSzie;
    /**
     * Receives left and right button taps; when it is null the right button does nothing, not even
     * the empty-field checks.
     */
    private onClickListener listener;
    private boolean isHaveTitle = false;
    private boolean isOneBtn = false;
    private int BackGroundRes;
    private int lineColor;
    SmsPresenter mPresenter;
    /**
     * Message code for one countdown tick; onStop removes pending ticks by this code.
     */
    private final static int H_TIME=1001;
    /**
     * Each dialog keeps its own count. It returns to 60 only when a count reaches zero.
     */
    private int TIME=60;//计时器计时60秒
    @Override
    protected void onStart() {
        super.onStart();
        // A count below 60 means a countdown was running when the dialog stopped; since onStop
        // removed the pending tick, this schedules the next one a second out.
        if (TIME < 60) {
            mHandler.sendEmptyMessageDelayed(H_TIME, 1000);
        }
    }
    @Override
    protected void onStop() {
        // Drops pending ticks so no view updates run while the dialog is stopped; TIME keeps its
        // value for onStart to resume from.
        mHandler.removeMessages(H_TIME);
        super.onStop();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after the views are bound; no click can run before onCreate
        // returns, so mPresenter is set by the time getSmsData uses it.
        initView();
        mPresenter=new SmsPresenter(this);

    }
    //发送短信倒计时
    // 创建Handler
    private Handler mHandler = new Handler(new Handler.Callback() {
        // Runs on the Looper of the thread that built the dialog, because the Handler is created
        // in a field initializer without a Looper argument.
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case H_TIME:
                    // Each tick lowers the count first, so the immediate tick from the send tap
                    // shows 59; ticks at 0 s, 1 s, up to 59 s show 59, 58, down to 0, and at 0 the
                    // view is re-enabled and the count reset.
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getContext().getResources().getColor(R.color.white));
                    if (TIME > 0) {
                        // Keeps the send view disabled during the count so further taps are
                        // ignored until it ends.
                        tv_send_code.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(H_TIME, 1000);

                    } else {
                        tv_send_code.setEnabled(true);
                        tv_send_code.setText("获取验证码");
                        tv_send_code.setTextColor(getContext().getResources().getColor(R.color.white));
                        TIME = 60;
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Only Builder.build calls this; it copies the builder's values and leaves view binding to
     * onCreate.
     */
    private ModifyPhoneRoundBtnDialog(Builder builder) {
        //在构造方法里注意使用这里的style主题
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
        this.BackGroundRes=builder.BackGroundRes;
        this.lineColor=builder.lineColor;
    }

    /**
     * 初始化自定义dialog的效果
     */
    private void initView() {
        //带有title的dialog的xml
        setContentView(R.layout.common_dialog_modify_phone);
        setCanceledOnTouchOutside(true);
        setCancelable(isCancel);
        title_layout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        et_phone=(EditText) findViewById(R.id.et_phone);
        et_sms_code=findViewById(R.id.et_sms_code);
        tv_send_code=findViewById(R.id.tv_send_code);
        left_btn = (TextView) findViewById(R.id.left_btn);
        right_btn = (TextView) findViewById(R.id.right_btn);
        this.divider1 = findViewById(R.id.divider1);
        this.divider2 = findViewById(R.id.divider2);
        this.divider3 = findViewById(R.id.divider3);
        backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        // The title row shows only when a title is wanted and its text is non-empty; with a title
        // wanted but no text the whole row is hidden.
        if (isHaveTitle) {
            if (!TextUtils.isEmpty(titleText)) {
                title_layout.setVisibility(View.VISIBLE);
                title.setText(titleText);
            } else {
                title_layout.setVisibility(View.GONE);
            }
            // Zero means unset for every color, size, background and line value here, so a literal
            // 0 such as a fully transparent color is never applied.
            if(this.titleColor!=0) {
                title.setTextColor(this.titleColor);
            }
            if(this.titleSzie!=0){
                // The one-argument setTextSize reads the number as scaled pixels (sp).
                title.setTextSize(this.titleSzie);
            }
        } else {
            title_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
            content.setVisibility(View.VISIBLE);
            if(this.messageColor!=0){
                content.setTextColor(this.messageColor);
            }
            if(this.messageSize!=0){
                content.setTextSize(this.messageSize);
            }
        } else {
            content.setVisibility(View.GONE);
        }
        // In one-button mode only the right button stays, so the confirm path through onRightClick
        // remains; divider2 is hidden in both modes.
        if (isOneBtn) {
            this.divider2.setVisibility(View.GONE);
            right_btn.setVisibility(View.VISIBLE);
            left_btn.setVisibility(View.GONE);
        } else {
            this.divider2.setVisibility(View.GONE);
            left_btn.setVisibility(View.VISIBLE);
            right_btn.setVisibility(View.VISIBLE);
        }
        // 如果左键文字不为空设置左键文字，否则使用默认文字
        if (!TextUtils.isEmpty(leftBtnText)) {
            left_btn.setText(leftBtnText);
            if(this.LeftButtonContentSize!=0){
                left_btn.setTextSize(this.LeftButtonContentSize);
            }
            if(this.LeftButtonContentColor!=0){
                left_btn.setTextColor(this.LeftButtonContentColor);
            }
        }
        // 如果右键文字不为空设置右键文字，否则使用默认文字
        if (!TextUtils.isEmpty(rightBtnText)) {
            right_btn.setText(rightBtnText);
            if(this.RightButtonContentSize!=0){
                right_btn.setTextSize(this.RightButtonContentSize);
            }
            if(this.RightButtonContentColor!=0){
                right_btn.setTextColor(this.RightButtonContentColor);
            }
        }
        if(this.BackGroundRes!=0){
            backgroundLayout.setBackgroundResource(this.BackGroundRes);
        }
        if(this.lineColor!=0){
            divider1.setBackgroundColor(this.lineColor);
            divider2.setBackgroundColor(this.lineColor);
            divider3.setBackgroundColor(this.lineColor);
        }
        // All three tappable views route to onClick below, which tells them apart by view id.
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        // Runs after setContentView so the window already holds the layout when its size is set.
        setCanvas();
    }

    private void setCanvas() {
        // Clears the window's own background so only the layout's drawing shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d =  new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取对话框当前的参数值
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // On a 1080-pixel-wide display the dialog is 972 pixels wide; the cast drops the fraction,
        // so 1081 pixels also gives 972.
        layoutParams.width = (int)( d.widthPixels * 0.9);   //宽度设置为屏幕的0.9
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_btn) {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        } else if (i == R.id.right_btn) {
            if (listener != null) {
                // Both fields are read before validation, and the phone is checked first, so with
                // both empty only the phone message appears.
                final String phone = UIUtils.getEditText(et_phone);
                String code = UIUtils.getEditText(et_sms_code);
                if (StringUtils.isNull(phone)) {
                    ToastUtils.showLongToast("手机号不能为空");
                    return;
                }
                if (StringUtils.isNull(code)) {
                    ToastUtils.showLongToast("验证码不能为空");
                    return;
                }
                // The dialog stays open here; closing it is up to the listener, as
                // onDialogClickListener does.
                listener.onRightClick(this,phone,code);
            }
        }else if (i == R.id.tv_send_code) {
            String phone = UIUtils.getEditText(et_phone);

            if (StringUtils.isNull(phone)) {
                ToastUtils.showLongToast("手机号不能为空");
                return;
            }
            // The first tick is sent with no delay so the label changes at once, and the SMS
            // request goes out in the same tap.
            mHandler.sendEmptyMessage(H_TIME);
            getSmsData();
        }
    }
    private void getSmsData(){
        String  phone = UIUtils.getEditText(et_phone);

        // Repeats the phone check with a different message; from onClick it is reached only after
        // that check has passed, so the request branch is what runs.
        if (StringUtils.isNull(phone)) {
            ToastUtils.showLongToast("请填写手机号");
        }else {
            // Only the phone is put on the request; the result comes back through showSmsData.
            SmsRequestBean smsRequestBean=new SmsRequestBean();
            smsRequestBean.setPhone(phone);
            mPresenter.requestSms(smsRequestBean);
        }
    }
    @Override
    public void showSmsData(SmsResultBean resultData) {
        // Success only shows a toast; the countdown already runs from the tap, whatever the
        // request result is.
        ToastUtils.showLongToast("短信发送成功");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Every setting starts at the Java default (null text, zero numbers), except that a title is
     * on, cancelling is allowed and two buttons show; each setter returns the builder for
     * chaining.
     */
    public static class Builder {
        private Context context;
        private String title;
        private int titleSize;
        private int titleColor;
        private String message;
        private int messageColor;
        private int messageSize;
        private boolean isHaveTitle = true;
        private boolean isCancel = true;
        private boolean isOneBtn = false;
        private String LeftButtonContent;
        private int LeftButtonContentColor;
        private int LeftButtonContentSize;
        private String RightButtonContent;
        private int RightButtonContentColor;
        private int RightButtonContentSize;
        private int BackGroundRes;
        private int lineColor;
        private onClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置是否需要title，默认是带有，不需要的话传false
         *
         * @param isHaveTitle
         * @return
         */
        public Builder setHaveTitle(boolean isHaveTitle) {
            this.isHaveTitle = isHaveTitle;
            return this;
        }

        /**
         * 设置title的标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * 设置title的颜色和大小
         *
         * @param titlecolor,titlesize
         * @return
         */
        public Builder setTitleColorAndroidSize(int titlecolor, int titlesize) {
            this.titleColor = titlecolor;
            this.titleSize = titlesize;
            return this;
        }
        /**
         * 设置dialog的显示内容
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        /**
         * 设置message的颜色和大小
         *
         * @param messageColor,messageSize
         * @return
         */
        public Builder setMessageColorAndroidSize(int messageColor, int messageSize) {
            this.messageColor = messageColor;
            this.messageSize = messageSize;
            return this;
        }

        /**
         * 设置是否可以被取消，默认可以
         *
         * @param isCancle
         * @return
         */
        public Builder setIsCancle(boolean isCancle) {
            this.isCancel = isCancle;
            return this;
        }

        /**
         * 设置是否只有一个按钮，默认有两个
         *
         * @param isOneBtn
         * @return
         */
        public Builder setIsOneBtn(boolean isOneBtn) {
            this.isOneBtn = isOneBtn;
            return this;
        }

        /**
         * 设置左边按钮的文字
         *
         * @param LeftButtonContent
         * @return
         */
        public Builder setLeftButton(String LeftButtonContent) {
            this.LeftButtonContent = LeftButtonContent;
            return this;
        }
        /**
         * 设置左边按钮的颜色和字体大小
         *
         * @param LeftButtonContentColor,LeftButtonContentSize
         * @return
         */
        public Builder setLeftButtonColorAndSize(int LeftButtonContentColor, int LeftButtonContentSize) {
            this.LeftButtonContentColor = LeftButtonContentColor;
            this.LeftButtonContentSize = LeftButtonContentSize;
            return this;
        }

        /**
         * 设置右边按钮的文字
         *
         * @param RightButtonContent
         * @return
         */
        public Builder setRightButton(String RightButtonContent) {
            this.RightButtonContent = RightButtonContent;
            return this;
        }
        /**
         * 设置右边按钮的颜色和字体大小
         *
         * @param RightButtonContentColor,RightButtonContentSize
         * @return
         */
        public Builder setRightButtonColorAndSize(int RightButtonContentColor, int RightButtonContentSize) {
            this.RightButtonContentColor = RightButtonContentColor;
            this.RightButtonContentSize = RightButtonContentSize;
            return this;
        }
        /**
         * 设置背景
         *
         * @param Res
         * @return
         */
        public Builder setBackGroundRes(int Res) {
            this.BackGroundRes = Res;
            return this;
        }
        /**
         * 设置分割线颜色
         *
         * @param color
         * @return
         */
        public Builder setLineColor(int color){
            this.lineColor = color;
            return this;
        }

        /**
         * 设置点击事件,左键和右键都要传递进来
         *
         * @param lisener
         * @return
         */
        public Builder setOnClickLisener(onClickListener lisener) {
            this.listener = lisener;
            return this;
        }

        /**
         * Each call makes a new dialog with its own countdown; settings changed on the builder
         * afterwards do not reach dialogs already built, since the constructor copied the values.
         */
        public ModifyPhoneRoundBtnDialog build() {
            return new ModifyPhoneRoundBtnDialog(this);
        }
    }

    /**
     * 点击事件的回调
     */
    public interface onClickListener {
        void onLeftClick(Dialog dialog);
        /**
         * Called only after phone and code are both non-empty, with the text as read by
         * UIUtils.getEditText.
         */
        void onRightClick(Dialog dialog,String phone,String code);
        void onSendClick(Dialog dialog);
    }

    /**
     * 简单点击事件的回调【默认情况点击任何按钮都是dismiss】
     * 在dialog 内部实现，为了使用方便而已
     */
    public static abstract class onDialogClickListener implements onClickListener {

        /**
         * Every callback defaults to dismissing the dialog, so a subclass overrides only the ones
         * it needs.
         */
        @Override
        public void onLeftClick(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onRightClick(Dialog dialog,String phone, String code) {
            dialog.dismiss();
        }

        @Override
        public void onSendClick(Dialog dialog) {
            dialog.dismiss();
        }
    }

}
