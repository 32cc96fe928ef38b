/*
 * Password field whose right compound drawable holds an eye toggle and, while the field is focused
 * and non-empty, a clear icon to its left. The constructor loads mutated copies of the three
 * icons, starts in password mode and registers focus and text listeners that keep clearVisible
 * current. Changes to clearVisible or passwordVisible go through updateIcons, which rebuilds the
 * right drawable. onTouchEvent hit-tests ACTION_UP against the same geometry updateIcons lays out,
 * so the two must change together.
 */
package com.beldeno.gys.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.beldeno.gys.R;

/**
 * @Description: 密码输入框：右侧有“眼睛”图标切换密码显示/隐藏（默认隐藏），
 * 有内容且获得焦点时在眼睛左边显示清除图标，点击清空
 */
public class ClearEyeEditText extends AppCompatEditText {

    /**
     * Any icon can be null if its resource fails to load; updateIcons and onTouchEvent skip the
     * missing parts.
     */
    private Drawable mClearDrawable;
    private Drawable mEyeOpenDrawable;
    private Drawable mEyeCloseDrawable;
    /**
     * 清除图标与眼睛图标的间距，px
     */
    private int mIconGap;

    /**
     * Mirrors focus from the focus listener so the text watcher shows the clear icon only while
     * focused.
     */
    private boolean hasFocus;
    private boolean clearVisible;
    private boolean passwordVisible;

    public ClearEyeEditText(Context context) {
        this(context, null);
    }

    public ClearEyeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEyeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = loadIcon(R.drawable.clear_eye_edit_text_clear);
        mEyeOpenDrawable = loadIcon(R.drawable.clear_eye_edit_text_eye_open);
        mEyeCloseDrawable = loadIcon(R.drawable.clear_eye_edit_text_eye_close);
        // 8dp in pixels, e.g. density 2.5 gives 20 px.
        mIconGap = Math.round(8 * getResources().getDisplayMetrics().density);

        // 默认以密码形式显示
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Runs with clearVisible and passwordVisible both false, so the field starts with only the
        // closed eye.
        updateIcons();

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                hasFocus = focus;
                // Losing focus hides the clear icon; regaining focus shows it again only if there
                // is text.
                setClearIconVisible(focus && getText() != null && getText().length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused, e.g. by setText, does not show the clear icon.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private Drawable loadIcon(int resId) {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), resId);
        if (drawable != null) {
            // mutate keeps state changes on this instance from being shared with other drawables
            // loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 点击眼睛切换明文/密文；清除图标显示时点击它清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable eye = getEyeDrawable();
        if (event.getAction() == MotionEvent.ACTION_UP && eye != null) {
            float x = event.getX();
            // Icons sit flush against the right padding, so the eye spans eyeLeft to iconsRight
            // and the clear icon lies a gap further left, as updateIcons places them.
            int iconsRight = getWidth() - getPaddingRight();
            int eyeLeft = iconsRight - eye.getIntrinsicWidth();
            if (x >= eyeLeft && x <= iconsRight) {
                togglePasswordVisible();
            } else if (clearVisible && mClearDrawable != null) {
                // E.g. iconsRight 580, eye 48, gap 20, clear 48: eyeLeft 532, clearLeft 464, and a
                // tap from 464 up to 532, gap included, clears the text.
                int clearLeft = eyeLeft - mIconGap - mClearDrawable.getIntrinsicWidth();
                if (x >= clearLeft && x < eyeLeft) {
                    setText("");
                }
            }
        }
        // The event still reaches super, so normal EditText touch handling runs after an icon tap
        // is handled.
        return super.onTouchEvent(event);
    }

    private void togglePasswordVisible() {
        passwordVisible = !passwordVisible;
        // Captured before the switch, which can move the cursor.
        int selection = getSelectionEnd();
        setTransformationMethod(passwordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // 切换显示方式后光标保持原位置
        int length = getText() == null ? 0 : getText().length();
        // Clamped to 0..length so a -1 or stale selection never reaches setSelection.
        setSelection(Math.max(0, Math.min(selection, length)));
        updateIcons();
    }

    private void setClearIconVisible(boolean visible) {
        // Rebuilds only when the state actually flips, so typing each character does not recreate
        // the drawable.
        if (clearVisible != visible) {
            clearVisible = visible;
            updateIcons();
        }
    }

    private Drawable getEyeDrawable() {
        // passwordVisible false, i.e. text hidden, shows the closed eye.
        return passwordVisible ? mEyeOpenDrawable : mEyeCloseDrawable;
    }

    /**
     * 右侧图标：只有眼睛，或 清除 + 间距 + 眼睛
     */
    private void updateIcons() {
        Drawable eye = getEyeDrawable();
        // Without an eye icon the right drawable is left as it is, and onTouchEvent ignores icon
        // taps too.
        if (eye == null) {
            return;
        }
        int eyeWidth = eye.getIntrinsicWidth();
        int eyeHeight = eye.getIntrinsicHeight();
        Drawable right;
        if (clearVisible && mClearDrawable != null) {
            int clearWidth = mClearDrawable.getIntrinsicWidth();
            int clearHeight = mClearDrawable.getIntrinsicHeight();
            int height = Math.max(eyeHeight, clearHeight);
            int width = clearWidth + mIconGap + eyeWidth;
            LayerDrawable pair = new LayerDrawable(new Drawable[]{mClearDrawable, eye});
            // Insets give each icon its own slot and center it vertically, with an odd pixel going
            // to the bottom; e.g. clear 41 high next to eye 48 gives height 48, clear inset 3 on
            // top and 4 below.
            pair.setLayerInset(0, 0, (height - clearHeight) / 2, mIconGap + eyeWidth, height - clearHeight - (height - clearHeight) / 2);
            pair.setLayerInset(1, clearWidth + mIconGap, (height - eyeHeight) / 2, 0, height - eyeHeight - (height - eyeHeight) / 2);
            pair.setBounds(0, 0, width, height);
            right = pair;
        } else {
            eye.setBounds(0, 0, eyeWidth, eyeHeight);
            right = eye;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept; only the right one is replaced.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
