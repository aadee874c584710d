/*
 * Makes a range of characters in a TextView hop one after another. The Builder collects the
 * TextView, its text and a [startPos, endPos) range and derives a per-character delay. build()
 * then calls create() right away. create() attaches one JumpForTextSpan per character, each with a
 * delay that grows with its index, and sets the spanned text on the view. release() cancels each
 * span's endless animator.
 */
package com.selvanex.teldedex.module.iap.utils.animation;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

/**
 * desc   : 注意内存泄漏
 */
public class TextJumpAnimator {
    private TextView textView;

    /**
     * 文字需要经过一系列动画的完整过程，单位为毫秒
     */
    private long duration;
    private long charDelay;

    //text spannable 修饰的范围
    private int startPos;//[)
    private int endPos;
    private float pulseWidth;
    private CharSequence text;
    private JumpForTextSpan[] spans;

    public TextJumpAnimator(TextView textView, CharSequence text, long duration, long charDelay, int start, int end, float pulseWidth) {
        this.textView = textView;
        this.duration = duration;
        this.charDelay = charDelay;
        this.startPos = start;
        this.endPos = end;
        this.pulseWidth = pulseWidth;
        this.text = text;
    }

    public static Builder builderFor(TextView textView) {
        return new Builder(textView);
    }

    public static class Builder {
        private final TextView textView;
        private long duration = 1200;
        /**
         * -1 means build() derives the delay from the duration and the range length.
         */
        private long charDelay = -1;
        private float pulseWidth = 0.65f;

        private CharSequence text;

        //text spannable 修饰的范围
        private int startPos;
        private int endPos;

        public Builder(TextView textView) {
            this.textView = textView;
            // The range defaults to the TextView's whole current text.
            text = textView.getText();
            startPos = 0;
            endPos = text.length();
        }

        public Builder setStartPos(int startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setEndPos(int endPos) {
            this.endPos = endPos;
            return this;
        }

        public TextJumpAnimator build() {
            if (charDelay < 0) {
                int len = endPos - startPos;
                if (len > 0) {
                    // This spreads the start times over half the duration. For example, 1200 ms
                    // over 6 characters gives 1200 / 12 = 100 ms per character.
                    charDelay = duration / (len * 2);
                } else {
                    charDelay = 0;
                }
            }
            TextJumpAnimator animator = new TextJumpAnimator(textView, text, duration, charDelay, startPos, endPos, pulseWidth);
            animator.create();
            return animator;
        }
    }

    public void release() {
        if (spans == null) return;
        for (JumpForTextSpan span : spans) {
            if (span != null) {
                span.release();
            }
        }
    }

    public void create() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // endPos below startPos gives a negative array size and throws.
        spans = new JumpForTextSpan[endPos - startPos];
        for (int i = startPos; i < endPos; i++) {
            // The delay uses the absolute index i, so a range starting at 3 makes its first
            // character wait 3 × charDelay.
            JumpForTextSpan span = new JumpForTextSpan(textView, duration, charDelay * i, pulseWidth);
            builder.setSpan(span,
                    i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spans[i - startPos] = span;
        }
        // The animation begins only when the view measures or draws these spans.
        textView.setText(builder);
    }
}
