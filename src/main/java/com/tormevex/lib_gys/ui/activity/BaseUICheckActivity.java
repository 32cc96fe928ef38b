/*
 * Base activity that adds form checks and clipboard copying on top of BaseUIActivity. Each verify
 * or check method reads an EditText or CheckBox and shows a toast when the input is rejected. It
 * returns true on rejection, so callers write if (verifyPhone(et)) return. copyStr instead returns
 * true when the copy succeeds.
 */
package com.tormevex.lib_gys.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.Constants;

/**
 * Activity基类
 */
public abstract class BaseUICheckActivity extends BaseUIActivity {


    /**
     * 校验 手机号
     */
    public boolean verifyPhone(EditText et) {
        String phone = UIUtils.getEditText(et);
        // An empty field is rejected before the length test, and the length must equal
        // PHONE_LENGTH exactly, so longer input fails too.
        if (TextUtils.isEmpty(phone) || phone.length() != Constants.Length.PHONE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入11位手机号");
            return true;
        }
        return false;
    }

    /**
     * 校验 密码
     */
    public boolean verifyPwd(EditText et) {
        String pwd = UIUtils.getEditText(et);
        // pwd is dereferenced here before the isEmpty test, so UIUtils.getEditText must not return
        // null for this field.
        LogUtils.e(mTag + "verifyPwd--pwd  " + pwd.length());
        if (TextUtils.isEmpty(pwd) || pwd.length() < Constants.Length.PWD_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入至少6位密码");
            return true;
        }
        return false;
    }

    /**
     * 校验 验证码
     */
    public boolean verifySmsCode(EditText et) {
        String code = UIUtils.getEditText(et);
        if (TextUtils.isEmpty(code) || code.length() != Constants.Length.CODE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入4位验证码");
            return true;
        }
        return false;
    }

    /**
     * 校验 勾选同意
     */
    public boolean verifyCb(AppCompatCheckBox cb) {
        if (!cb.isChecked()) {
            ToastUtils.showLongToast("请勾选同意");
            return true;
        }
        return false;
    }

    /**
     * 校验 输入框是否有内容
     */
    public boolean checkEditTextInput(EditText et, String title) {
        String content = UIUtils.getEditText(et);
        // Any non-empty string passes, since a length below 1 already means empty; title fills the
        // toast, so "手机号" gives "请输入手机号".
        if (TextUtils.isEmpty(content) || content.length() < 1) {
            ToastUtils.showLongToast("请输入" + title);
            return true;
        }
        return false;
    }

    /**
     * @param copyStr 文本
     */
    public boolean copyStr(String copyStr) {
        // Any exception from getting the clipboard service or setting the clip is caught and
        // reported as a failed copy with a false result. The toast wording speaks of a web address
        // whatever text is copied.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
            return true;
        } catch (Exception e) {
            ToastUtils.showLongToast("网址复制失败");
            return false;
        }
    }
}
