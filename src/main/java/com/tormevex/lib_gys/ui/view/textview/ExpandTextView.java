package com.tormevex.lib_gys.ui.view.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tormevex.lib_gys.R;

/**
 * 可展开收起的文本：超过指定行数时折叠显示，末尾带“展开”，展开后末尾带“收起”
 * <p>
 * Every setText call, setText(text, null) and plain setText(text) alike, stores the full text
 * and shows it folded. Folded text keeps the first lines (three by default, or the
 * android:maxLines of the layout) and ends with "...展开"; tapping "展开" shows the whole text
 * followed by "收起", and tapping that folds it again. Text that fits in the line limit is shown
 * as it is, without a toggle. The folding needs the view's width, so before the first layout
 * the full text is shown and it is folded once the width is known.
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * 默认折叠显示的行数
     */
    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private static final String ELLIPSIS = "...";

    /**
     * 完整文本
     */
    private CharSequence mOriginalText;
    private BufferType mBufferType;

    /**
     * 是否处于展开状态
     */
    private boolean mExpanded;

    private int mCollapsedLines;
    private String mOpenText;
    private String mCloseText;
    private int mToggleColor;

    /**
     * False until the constructor is done, since TextView calls setText while it is built.
     */
    private boolean mInitialized;

    /**
     * Set while this class writes the shown text itself, so that write is not taken as new text.
     */
    private boolean mInternalSet;

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshDisplay();
        }
    };

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int layoutMaxLines = getMaxLines();
        mCollapsedLines = layoutMaxLines > 0 && layoutMaxLines != Integer.MAX_VALUE
                ? layoutMaxLines : DEFAULT_COLLAPSED_LINES;
        // The line limit is applied by folding the text, so the view itself must be free to grow
        // when the text is expanded.
        super.setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        mOpenText = context.getString(R.string.lib_gys_expand_open);
        mCloseText = context.getString(R.string.lib_gys_expand_close);
        mToggleColor = ContextCompat.getColor(context, R.color.lib_gys_expand_text);
        setHighlightColor(Color.TRANSPARENT);
        mInitialized = true;

        // Text from the layout (android:text) is folded like any other text.
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            mOriginalText = text.toString();
            refreshDisplay();
        }
    }

    /**
     * 设置文本，折叠显示
     * <p>
     * New text starts folded. Setting the same text again keeps the current expanded state.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInitialized || mInternalSet) {
            super.setText(text, type);
            return;
        }
        if (!TextUtils.equals(text, mOriginalText)) {
            mExpanded = false;
        }
        mOriginalText = text;
        mBufferType = type;
        refreshDisplay();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && mOriginalText != null) {
            // Setting text during layout would ask for another layout, so it waits for the next
            // frame.
            removeCallbacks(mRefreshRunnable);
            post(mRefreshRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRefreshRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 按当前宽度与展开状态刷新显示的文本
     */
    private void refreshDisplay() {
        CharSequence text = mOriginalText == null ? "" : mOriginalText;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(text)) {
            // Not measured yet: show everything until the width is known.
            setShownText(text, mBufferType, false);
            return;
        }
        if (createLayout(text, width).getLineCount() <= mCollapsedLines) {
            setShownText(text, mBufferType, false);
            return;
        }
        if (mExpanded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.append(' ');
            appendToggle(builder, mCloseText);
            setShownText(builder, BufferType.SPANNABLE, true);
        } else {
            setShownText(buildCollapsedText(text, width), BufferType.SPANNABLE, true);
        }
    }

    /**
     * 生成折叠后的文本：前 N 行内容 + "..." + “展开”，整体不超过 N 行
     */
    private CharSequence buildCollapsedText(CharSequence text, int width) {
        Layout layout = createLayout(text, width);
        int end = layout.getLineEnd(mCollapsedLines - 1);
        SpannableStringBuilder builder;
        while (true) {
            int cut = end;
            // Line breaks and blanks at the cut would push the toggle onto its own line.
            while (cut > 0 && Character.isWhitespace(text.charAt(cut - 1))) {
                cut--;
            }
            // Never split a surrogate pair.
            if (cut > 0 && Character.isHighSurrogate(text.charAt(cut - 1))) {
                cut--;
            }
            builder = new SpannableStringBuilder(text.subSequence(0, cut));
            builder.append(ELLIPSIS);
            appendToggle(builder, mOpenText);
            if (cut == 0 || createLayout(builder, width).getLineCount() <= mCollapsedLines) {
                return builder;
            }
            end = cut - 1;
        }
    }

    private void appendToggle(SpannableStringBuilder builder, String toggleText) {
        int start = builder.length();
        builder.append(toggleText);
        builder.setSpan(new ToggleSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout createLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /**
     * 写入实际显示的文本；带切换按钮时才启用链接点击
     */
    private void setShownText(CharSequence text, BufferType type, boolean withToggle) {
        mInternalSet = true;
        try {
            if (withToggle) {
                if (!(getMovementMethod() instanceof LinkMovementMethod)) {
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (getMovementMethod() instanceof LinkMovementMethod) {
                setMovementMethod(null);
            }
            super.setText(text, type == null ? BufferType.NORMAL : type);
        } finally {
            mInternalSet = false;
        }
    }

    /**
     * “展开/收起”点击区域
     */
    private class ToggleSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            mExpanded = !mExpanded;
            refreshDisplay();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(mToggleColor);
            ds.setUnderlineText(false);
        }
    }
}
