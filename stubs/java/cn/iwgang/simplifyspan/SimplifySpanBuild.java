// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from the project's calls.
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Applies only a unit's colour, size and bold. The library's clickable, image and other span kinds
 * are absent here.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder sb = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        sb.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = sb.length();
        sb.append(unit.getText());
        if (unit.getTextColor() != null) {
            sb.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getTextSize() != null) {
            sb.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.isTextBold()) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return sb;
    }
}
