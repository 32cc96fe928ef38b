/*
 * Adds input checks and a clipboard helper to the base activity. Each verify or check method reads
 * an EditText through UIUtils.getEditText, shows a toast when the value breaks its rule, and
 * returns true. Callers therefore write if (verifyX(...)) return; to stop at the first bad field.
 * showError keeps the base behaviour and only adds a log line for messages about the token or
 * login.
 */
package com.tormevex.feature_common.ui.activity.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

/**
 * @desc 集成 checkphone
 */
public abstract class BaseUICheckActivity extends BaseUIActivity {


    /**
     * Only the length is checked, and it must be exactly 11; a 10-digit entry shows the toast and
     * returns true.
     */
    public boolean verifyPhone(EditText et){

        final String phone = UIUtils.getEditText(et);
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showLongToast(mContext,"请输入11位手机号");
            return true;
        }
        return false;
    }

    public boolean verifyPwd(EditText et){

        final String pwd = UIUtils.getEditText(et);
        // The length is logged before the empty check, so the value read here must not be null.
        LogUtils.e(mTag + "verifyPwd--pwd length  " + pwd.length());
        // Needs at least 6 characters: 5 characters fail and 6 pass.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtils.showLongToast(mContext,"请输入至少6位密码");
            return true;
        }
        return false;
    }

    public boolean verifySmsCode(EditText et){

        final String code = UIUtils.getEditText(et);
        // The code must be exactly 4 characters long; its content is not checked.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            ToastUtils.showLongToast(mContext,"请输入4位验证码");
            return true;
        }
        return false;
    }
    /**
     * Returns true, meaning stop, when the box is unchecked.
     */
    public boolean verifyCb(AppCompatCheckBox cb){

        if ( !cb.isChecked()) {
            ToastUtils.showLongToast("请勾选同意");
            return true;
        }
        return false;
    }


    /**
     * The title is added to the prompt, so checkEditTextInput(et, "姓名") shows 请输入姓名 when the field
     * is empty.
     */
    public boolean checkEditTextInput(EditText et,String title){

        final String pwd = UIUtils.getEditText(et);
        if (TextUtils.isEmpty(pwd) || pwd.length() < 1) {
            ToastUtils.showLongToast("请输入"+title);
            return true;
        }
        return false;
    }
    /**
     * Returns true only when setPrimaryClip completes. Any exception, including a null clipboard
     * service, is caught, shows the failure toast and returns false. Both toasts refer to a copied
     * URL, whatever the text is.
     */
    public boolean copyStr(String copyStr) {
        boolean flag =false;
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
            flag =true;
            return flag;
        }catch (Exception e){
            ToastUtils.showLongToast("网址复制失败");
            return flag;
        }
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // This is a substring match on a non-null msg; a matching message is only logged, and
        // nothing else happens beyond the super call.
        if (msg.contains("token")|| msg.contains("登录")) {
            LogUtils.e(mTag + "checkLogin--LoginSmsActivity");
        }
    }
}
