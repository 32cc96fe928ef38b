/*
 * Form-validation helpers for input screens, plus clipboard copying. Each verify or check method
 * reads a field or checkbox, shows a toast when the input fails, and returns true meaning
 * "invalid, stop here" rather than "valid". Callers can chain them with ||, so evaluation stops at
 * the first failing field and only one toast appears.
 */
package com.beldeno.gys.ui.activity.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beldeno.gys.common.Constants;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;

public abstract class BaseUICheckActivity extends BaseUIActivity {

    /**
     * 验证手机号
     *
     * @return true--手机号不对或者未填写
     */
    public boolean verifyPhone(EditText et) {
        String phone = UIUtils.getEditText(et);
        // The length must equal Constants.Length.PHONE_LENGTH exactly. The toast names 11 digits,
        // but the check itself uses the constant.
        if (TextUtils.isEmpty(phone) || phone.length() != Constants.Length.PHONE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入11位手机号");
            return true;
        }
        return false;
    }

    /**
     * 验证密码
     *
     * @return true--密码少于6位数
     */
    public boolean verifyPwd(EditText et) {
        String pwd = UIUtils.getEditText(et);
        LogUtils.e(mTag + "verifyPwd--pwd length  " + pwd.length());
        // This is a minimum, not an exact length, so longer passwords pass. If the constant were
        // 6, "12345" would fail and "1234567" would pass.
        if (TextUtils.isEmpty(pwd) || pwd.length() < Constants.Length.PWD_LENGTH) {
            LogUtils.e(mTag + "verifyPwd--pwd请输入至少6位密码");
            ToastUtils.showLongToast(mContext, "请输入至少6位密码");
            return true;
        }
        return false;
    }

    /**
     * 验证验证码
     *
     * @return true--验证码不是4位数
     */
    public boolean verifySmsCode(EditText et) {
        String code = UIUtils.getEditText(et);
        // The length must match CODE_LENGTH exactly, so a code one digit short or long is
        // rejected.
        if (TextUtils.isEmpty(code) || code.length() != Constants.Length.CODE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入4位验证码");
            return true;
        }
        return false;
    }

    /**
     * 同意协议
     *
     * @return true--需要弹出提示
     */
    public boolean verifyCb(AppCompatCheckBox cb) {
        // An unchecked box returns true, which tells the caller to block the action. Unlike the
        // other helpers, this toast is shown without passing mContext.
        if (!cb.isChecked()) {
            ToastUtils.showLongToast("请勾选同意");
            return true;
        }
        return false;
    }

    /**
     * 验证统一处理
     *
     * @param et    EditText
     * @param title 输入什么
     * @return true--需要弹出提示
     */
    public boolean checkEditTextInput(EditText et, String title) {
        String content = UIUtils.getEditText(et);
        // Any non-empty text passes. The title is appended to the prompt, so a title of "名称"
        // produces the toast "请输入名称".
        if (TextUtils.isEmpty(content) || content.length() < 1) {
            ToastUtils.showLongToast("请输入" + title);
            return true;
        }
        return false;
    }

    /**
     * Returns true once the clip is set and false if getting the service or setting the clip
     * throws. A toast appears in both cases, and its wording refers to a web address whatever
     * string is copied.
     */
    public boolean copyStr(String copyStr) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
        } catch (Exception e) {
            ToastUtils.showLongToast("网址复制失败");
            return false;
        }
        return true;
    }

}
