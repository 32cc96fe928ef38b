/*
 * Fragment version of the activity form checks, built on BaseUIFragment, covering phone, password,
 * SMS code and the agreement checkbox. Each method shows a toast and returns true when the input
 * is rejected, and returns false when it passes.
 */
package com.tormevex.lib_gys.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.Constants;

/**
 * Fragment基类
 */
public abstract class BaseUICheckFragment extends BaseUIFragment {

    /**
     * 校验 手机号
     */
    public boolean verifyPhone(EditText et) {
        String phone = UIUtils.getEditText(et);
        if (TextUtils.isEmpty(phone) || phone.length() != Constants.Length.PHONE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入11位手机号");
            return true;
        }
        return false;
    }

    /**
     * 校验 密码  至少6位
     */
    public boolean verifyPwd(EditText et) {
        // At least 6 characters of any kind pass.
        String pwd = UIUtils.getEditText(et);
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
        // As with the phone check, the length must match CODE_LENGTH exactly, and an empty field
        // fails first.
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
        // Only the checked state counts; this toast uses the overload without a context, unlike
        // the text checks.
        if (!cb.isChecked()) {
            ToastUtils.showLongToast("请勾选同意");
            return true;
        }
        return false;
    }


}
