/*
 * Builds a centred dialog where the user enters a phone number and an SMS code. The Builder
 * gathers texts, colors, sizes and flags, the private constructor copies them, and onCreate
 * applies them to the inflated layout before creating the SmsPresenter. Tapping the send-code view
 * starts a 60-second resend countdown driven by mHandler and asks the presenter for an SMS, which
 * reports back through showError or showSmsData. The right button passes phone and code to the
 * caller's listener only when both are non-empty. The countdown value is static, so every instance
 * shares it and it outlives dismissal.
 */
package com.beldeno.gys.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.mvp.contract.SmsContract;
import com.beldeno.gys.mvp.presenter.SmsPresenter;

public class ModifyPhoneRoundBtnDialog extends Dialog implements View.OnClickListener, SmsContract.View {

    private TextView content;
    private TextView left_btn;
    private TextView right_btn;
    private TextView title;

    private LinearLayout title_layout;

    private String titleText;
    private int titleColor;
    private int titleSzie;
    private String message;
    private int messageColor;
    private int messageSize;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Passed to setCancelable in initView.
     */
    private boolean isCancel;
    /**
     * Always overwritten by the constructor from the Builder, whose default is true.
     */
    private boolean isHaveTitle = false;
    private boolean isOneBtn = false;
    private int LeftButtonContentColor;
    private int LeftButtonContentSize;
    private int RightButtonContentColor;
    private int RightButtonContentSize;
    private int BackGroundRes;
    private int lineColor;
    /**
     * May be null; then the left and right buttons do nothing.
     */
    private onClickListener listener;
    /**
     * Remaining countdown seconds, shared by all instances; 60 means idle, any lower value means a
     * countdown is running or paused.
     */
    private static int TIME = 60;
    /**
     * Message code for one countdown tick.
     */
    private static final int H_TIME = 1001;

    EditText et_phone;
    EditText et_sms_code;
    TextView tv_send_code;

    private LinearLayout backgroundLayout;

    private View divider1, divider2, divider3;

    /**
     * Created in onCreate, so SMS requests work only once the dialog has been shown.
     */
    SmsPresenter mPresenter;


    /**
     * Only Builder.build calls this; it copies settings but touches no views, since the layout is
     * inflated later in onCreate.
     */
    private ModifyPhoneRoundBtnDialog(Builder builder) {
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
        // Picks up a countdown that was still running when a dialog was last dismissed.
        if (TIME < 60) {
            // The tick is sent at once and decrements straight away, so a countdown paused at 42
            // resumes showing 41.
            mHandler.sendEmptyMessage(H_TIME);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops pending ticks so nothing updates the views while stopped; TIME keeps its value for
        // the next onStart.
        mHandler.removeMessages(H_TIME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mPresenter = new SmsPresenter(this);
    }

    private void initView() {
        setContentView(R.layout.dialog_modify_phone);
        // setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable must follow
        // it for a false isCancel to take effect; then neither back nor an outside touch closes
        // the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(isCancel);

        title_layout = findViewById(R.id.title_layout);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        et_phone = findViewById(R.id.et_phone);
        et_sms_code = findViewById(R.id.et_sms_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        left_btn = findViewById(R.id.left_btn);
        right_btn = findViewById(R.id.right_btn);

        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        divider3 = findViewById(R.id.divider3);

        backgroundLayout = findViewById(R.id.backgroundLayout);

        // The title row shows only when titles are enabled and the text is non-empty; a color or
        // size of 0 keeps the layout's value.
        if (isHaveTitle) {
            if (!TextUtils.isEmpty(titleText)) {
                title_layout.setVisibility(LinearLayout.VISIBLE);
                title.setText(titleText);
            } else {
                title_layout.setVisibility(LinearLayout.GONE);
            }

            if (titleColor != 0) {
                title.setTextColor(titleColor);
            }

            if (titleSzie != 0) {
                title.setTextSize(titleSzie);
            }
        } else {
            title_layout.setVisibility(LinearLayout.GONE);
        }


        // An empty message hides the content view entirely.
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
            content.setVisibility(TextView.VISIBLE);
            if (messageColor != 0) {
                content.setTextColor(messageColor);
            }
            if (messageSize != 0) {
                content.setTextSize(messageSize);
            }
        } else {
            content.setVisibility(TextView.GONE);
        }


        // One-button mode keeps only the right button; divider2 is hidden in both modes.
        if (isOneBtn) {
            divider2.setVisibility(View.GONE);
            right_btn.setVisibility(View.VISIBLE);
            left_btn.setVisibility(View.GONE);
        } else {
            divider2.setVisibility(View.GONE);
            left_btn.setVisibility(View.VISIBLE);
            right_btn.setVisibility(View.VISIBLE);
        }

        // Empty button text leaves the layout's text and style on that button.
        if (!TextUtils.isEmpty(leftBtnText)) {
            left_btn.setText(leftBtnText);
            if (LeftButtonContentSize != 0) {
                left_btn.setTextSize(LeftButtonContentSize);
            }
            if (LeftButtonContentColor != 0) {
                left_btn.setTextColor(LeftButtonContentColor);
            }
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            right_btn.setText(rightBtnText);

            if (RightButtonContentSize != 0) {
                right_btn.setTextSize(RightButtonContentSize);
            }
            if (RightButtonContentColor != 0) {
                right_btn.setTextColor(RightButtonContentColor);
            }
        }

        // A resource id of 0 keeps the layout's background.
        if (BackGroundRes != 0) {
            backgroundLayout.setBackgroundResource(BackGroundRes);
        }

        if (lineColor != 0) {
            divider1.setBackgroundColor(lineColor);
            divider2.setBackgroundColor(lineColor);
            divider3.setBackgroundColor(lineColor);
        }

        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        // The window background is made transparent so only backgroundLayout's own background is
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前参数值

        p.gravity = Gravity.CENTER;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px.
        p.width = (int) (d.widthPixels * 0.9);
        this.getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                if (null != listener) {
                    listener.onLeftClick(this);
                }
                break;

            // Empty fields only show a toast and return, so the dialog stays open and the listener
            // is not called.
            case R.id.right_btn:
                if (null != listener) {
                    String phone = UIUtils.getEditText(et_phone);
                    String code = UIUtils.getEditText(et_sms_code);
                    if (StringUtils.isNull(phone)) {
                        ToastUtils.showLongToast("手机号不能为空");
                        return;
                    }
                    if (StringUtils.isNull(code)) {
                        ToastUtils.showLongToast("验证码不能为空");
                        return;
                    }
                    listener.onRightClick(this, phone, code);
                }
                break;
            // An empty phone stops here; otherwise the countdown starts before the request,
            // whatever the request's outcome.
            case R.id.tv_send_code:
                String phone = UIUtils.getEditText(et_phone);
                if (StringUtils.isNull(phone)) {
                    ToastUtils.showLongToast("手机号不能为空");
                    return;
                }
                //发送短信
                mHandler.sendEmptyMessage(H_TIME);
                getSmsData();
                break;
        }

    }

    /**
     * Runs on the looper of the thread that built the dialog. Each tick decrements TIME and shows
     * the seconds left.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getContext().getResources().getColor(R.color.white));
                    // While TIME is above 0 the view stays disabled and the next tick is scheduled
                    // one second later. At 0 the view is re-enabled with its original label and
                    // TIME is reset to 60, so onStart does not resume it.
                    if (TIME > 0) {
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
            // Returning false also lets Handler's own handleMessage run, which by default does
            // nothing.
            return false;
        }
    });

    /**
     * Re-checks the phone, wraps it in a request bean and hands it to the presenter; the answer
     * arrives in showError or showSmsData.
     */
    private void getSmsData() {
        String phone = UIUtils.getEditText(et_phone);
        if (StringUtils.isNull(phone)) {
            ToastUtils.showLongToast("请填写手机号");
            return;
        }
        SmsRequestBean bean = new SmsRequestBean();
        bean.setPhone(phone);
        mPresenter.requestSms(bean);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        ToastUtils.showLongToast("" + msg);
    }

    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信发送成功");
    }

    /**
     * Callbacks for the dialog's buttons; onRightClick receives phone and code only after both
     * were found non-empty.
     */
    public interface onClickListener {

        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog, String phone, String code);

        void onSendClick(Dialog dialog);

    }

    /**
     * Default listener whose every callback just dismisses the dialog; subclasses override only
     * what they need.
     */
    public static abstract class onDialogClickListener implements onClickListener {

        @Override
        public void onLeftClick(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onRightClick(Dialog dialog, String phone, String code) {
            dialog.dismiss();
        }

        @Override
        public void onSendClick(Dialog dialog) {
            dialog.dismiss();
        }
    }


    /**
     * Collects settings for the dialog. Int fields left unset stay 0, which the dialog reads as
     * "keep the layout's value"; isHaveTitle and isCancel default to true and isOneBtn to false.
     */
    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String LeftButtonContent;
        private String RightButtonContent;
        private int titleColor;
        private int titleSize;
        private int messageColor;
        private int messageSize;
        private int LeftButtonContentColor;
        private int LeftButtonContentSize;
        private int RightButtonContentColor;
        private int RightButtonContentSize;
        private int BackGroundRes;
        private int lineColor;
        private boolean isHaveTitle = true;
        private boolean isCancel = true;
        private boolean isOneBtn = false;
        private onClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHaveTitle(boolean b) {
            isHaveTitle = b;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Color and size are set together; passing 0 for either keeps the layout's value for that
         * one.
         */
        public Builder setTitleColorAndroidSize(int color, int size) {
            this.titleColor = color;
            this.titleSize = size;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColorAndroidSize(int color, int size) {
            this.messageColor = color;
            this.messageSize = size;
            return this;
        }

        /**
         * With false, neither the back key nor an outside touch closes the dialog.
         */
        public Builder setIsCancle(boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        /**
         * 设置是否只显示一个按钮，默认显示两个按钮
         *
         * @param isOneBtn
         * @return
         */
        public Builder setIsOneBtn(boolean isOneBtn) {
            this.isOneBtn = isOneBtn;
            return this;
        }

        public Builder setLeftButton(String text) {
            this.LeftButtonContent = text;
            return this;
        }

        public Builder setLeftButtonColorAndSize(int color, int size) {
            this.LeftButtonContentColor = color;
            this.LeftButtonContentSize = size;
            return this;
        }

        public Builder setRightButton(String text) {
            this.RightButtonContent = text;
            return this;
        }

        public Builder setRightButtonColorAndSize(int color, int size) {
            this.RightButtonContentColor = color;
            this.RightButtonContentSize = size;
            return this;
        }

        public Builder setBackGroundRes(int Res) {
            this.BackGroundRes = Res;
            return this;
        }

        public Builder setLineColor(int color) {
            this.lineColor = color;
            return this;
        }

        /**
         * With no listener, only the send-code view reacts to taps.
         */
        public Builder setOnClickLisener(onClickListener lisener) {
            this.listener = lisener;
            return this;
        }

        /**
         * Each call builds a new dialog, but all of them share the static countdown.
         */
        public ModifyPhoneRoundBtnDialog build() {
            return new ModifyPhoneRoundBtnDialog(this);
        }

    }
}
