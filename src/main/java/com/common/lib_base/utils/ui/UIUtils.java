/*
 * Static shortcuts for common view work: dp-to-pixel conversion through the application context,
 * text, color and visibility setters, a keyword highlighter that builds a SpannableString, and
 * hiding the soft keyboard for an Activity.
 */
package com.common.lib_base.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib_base.CommonApplication;

/**
 * 界面常用操作
 */
public class UIUtils {

    public static Context getContext() {
        return CommonApplication.getContext();
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dip2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static String getEditText(EditText et) {
        return et.getText().toString();
    }

    public static String getText(TextView tv) {
        return tv.getText().toString();
    }

    public static void setText(TextView tv, String text) {
        tv.setText(text);
    }

    /**
     * The number is turned into text first, because TextView.setText(int) would treat it as a
     * string resource id.
     */
    public static void setText(TextView tv, int number) {
        tv.setText(String.valueOf(number));
    }

    public static void setTextColor(TextView tv, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it can't parse.
        tv.setTextColor(Color.parseColor(color));
    }

    public static void setEditTextHint(EditText et, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        // The true flag makes size a dp value, so the hint scales with screen density; the span
        // only shapes the hint, not typed text.
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
    }

    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setImageResource(ImageView iv, int resId) {
        iv.setImageResource(resId);
    }

    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 关键字高亮
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // An empty keyword returns early, since indexOf("") matches at the start index and the
        // loop would never advance.
        if (keyword == null || keyword.isEmpty()) {
            return ss;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: in "aaaa" with
            // keyword "aa" the spans cover 0 to 2 and 2 to 4, and in "aaa" only 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return ss;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboardByStatus(Activity activity) {
        // The window flag asks that the keyboard be hidden whenever the window gains focus, and
        // the following call hides one that is already showing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideSoftKeyboard(activity);
    }
}
