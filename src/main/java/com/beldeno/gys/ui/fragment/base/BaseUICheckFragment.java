/*
 * Checks user input on forms and decides whether an "expand" button next to a long text should
 * appear. Each verify method reads one field or checkbox and shows a long toast when the value
 * breaks its rule. It returns true on failure, so callers go on only when it returns false.
 * showOrHideContent reads the TextView's layout at once if it exists, or else waits for the next
 * pre-draw pass, when the layout has been built. The methods share no state; the three text checks
 * pass the inherited mContext to the toast.
 */
package com.beldeno.gys.ui.fragment.base;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beldeno.gys.common.Constants;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;

public abstract class BaseUICheckFragment extends BaseUIFragment {

    /**
     * 校验手机号 有问题时 true
     */
    public boolean verifyPhone(EditText editText) {
        String etText = UIUtils.getEditText(editText);
        // The length must equal Constants.Length.PHONE_LENGTH exactly, so both shorter and longer
        // input fail; an empty field fails before the length test.
        if (TextUtils.isEmpty(etText) || etText.length() != Constants.Length.PHONE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入11位手机号");
            return true;
        }
        return false;
    }

    public boolean verifyPwd(EditText editText) {
        String etText = UIUtils.getEditText(editText);
        // This is a minimum only: any text at least Constants.Length.PWD_LENGTH long passes,
        // however long it is.
        if (TextUtils.isEmpty(etText) || etText.length() < Constants.Length.PWD_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入至少6位密码");
            return true;
        }
        return false;
    }

    public boolean verifySmsCode(EditText codeEt) {
        String etText = UIUtils.getEditText(codeEt);
        // As with the phone check, the code must match Constants.Length.CODE_LENGTH exactly.
        if (TextUtils.isEmpty(etText) || etText.length() != Constants.Length.CODE_LENGTH) {
            ToastUtils.showLongToast(mContext, "请输入4位验证码");
            return true;
        }
        return false;
    }

    public boolean verifyCb(AppCompatCheckBox checkBox) {
        if (!checkBox.isChecked()) {
            // Uses the toast overload without a context, unlike the three text checks.
            ToastUtils.showLongToast("请勾选同意");
            return true;
        }
        return false;
    }

    /**
     * Static, so it can be called without a fragment instance; it changes only btn's text and
     * visibility.
     */
    public static void showOrHideContent(final TextView content, final TextView btn, final int maxLines, final String btntext) {
        Layout layout = content.getLayout();
        if (layout != null) {
            //获得文字内容的行数
            int lineCount = layout.getLineCount();
            // btntext is set only in this branch; in the ellipsis branch below, the button shows
            // with whatever text it already had.
            if (lineCount > maxLines) {
                btn.setText(btntext);
                btn.setVisibility(View.VISIBLE);
            } else {
                // The text fits in maxLines, but the TextView may still have cut its last line
                // short. For example, with maxLines 3 and three laid-out lines whose last ends in
                // an ellipsis, the count is above 0 and the button shows.
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }
        } else {
            // A null layout means the TextView has not been measured yet, so the check is deferred
            // to the pre-draw pass.
            final ViewTreeObserver observer = content.getViewTreeObserver();
            // Adding a listener to an observer that is no longer alive throws
            // IllegalStateException, so nothing is registered in that case.
            if (observer.isAlive()) {
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Layout layout = content.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > maxLines) {
                                btn.setText(btntext);
                                btn.setVisibility(View.VISIBLE);
                            } else {
                                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                if (ellipsisCount > 0) {
                                    btn.setVisibility(View.VISIBLE);
                                } else {
                                    btn.setVisibility(View.GONE);
                                }
                            }
                        }
                        try {
                            // The observer is fetched again because the one captured earlier may
                            // no longer be alive. Removing the listener makes the check run once,
                            // and returning true lets the frame draw.
                            content.getViewTreeObserver().removeOnPreDrawListener(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
            }
        }
    }
}
