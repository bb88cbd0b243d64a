// Stand-in for SpanBuilder (com.tortenix.spanbuilder.Spans), written from the project's calls.
package com.tortenix.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class Spans extends SpannableStringBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans spans = new Spans();
        private int start;

        public Builder text(CharSequence text) {
            start = spans.length();
            spans.append(text);
            return this;
        }

        public Builder text(CharSequence text, int sizeDp, int color) {
            text(text).size(sizeDp);
            return span(new ForegroundColorSpan(color));
        }

        public Builder size(int sizeDp) {
            return span(new AbsoluteSizeSpan(sizeDp, true));
        }

        public Builder deleteLine() {
            return span(new StrikethroughSpan());
        }

        public Spans build() {
            return spans;
        }

        private Builder span(Object what) {
            spans.setSpan(what, start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
