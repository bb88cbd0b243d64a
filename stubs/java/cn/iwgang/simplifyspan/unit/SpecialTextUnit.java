// Stand-in for SimplifySpan (cn.iwgang.simplifyspan), written from the project's calls.
package cn.iwgang.simplifyspan.unit;

/**
 * Carries only text, colour, size and bold, fewer settings than the library's unit.
 */
public class SpecialTextUnit {
    private final String text;
    private Integer textColor;
    private Float textSize;
    private boolean textBold;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit setTextSize(float textSizeSp) {
        this.textSize = textSizeSp;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        textBold = true;
        return this;
    }

    public String getText() {
        return text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Float getTextSize() {
        return textSize;
    }

    public boolean isTextBold() {
        return textBold;
    }
}
