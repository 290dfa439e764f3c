// Stand-in for com.blankj.utilcode.util.SpanUtils (AndroidUtilCode): builds styled text; each style applies to the segment appended last.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> pending = new ArrayList<>();
    private CharSequence segment;
    private boolean clickable;

    private SpanUtils(TextView textView) { this.textView = textView; }

    public SpanUtils() { this(null); }

    public static SpanUtils with(TextView textView) { return new SpanUtils(textView); }

    public SpanUtils append(CharSequence text) {
        flush();
        segment = text == null ? "" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) { pending.add(new ForegroundColorSpan(color)); return this; }

    public SpanUtils setBold() { pending.add(new StyleSpan(Typeface.BOLD)); return this; }

    public SpanUtils setFontSize(int size) { return setFontSize(size, false); }

    public SpanUtils setFontSize(int size, boolean isSp) { pending.add(new AbsoluteSizeSpan(size, isSp)); return this; }

    public SpanUtils setUnderline() { pending.add(new UnderlineSpan()); return this; }

    public SpanUtils setStrikethrough() { pending.add(new StrikethroughSpan()); return this; }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        pending.add(clickSpan);
        clickable = true;
        return this;
    }

    public SpanUtils setClickSpan(final int color, final boolean underlineText, final android.view.View.OnClickListener listener) {
        return setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(android.view.View widget) { if (listener != null) listener.onClick(widget); }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underlineText);
            }
        });
    }

    private void flush() {
        if (segment == null) return;
        int start = builder.length();
        builder.append(segment);
        for (Object span : pending) builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pending.clear();
        segment = null;
    }

    public SpannableStringBuilder create() {
        flush();
        if (textView != null) {
            if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
        }
        return builder;
    }

    public SpannableStringBuilder get() { return builder; }
}
