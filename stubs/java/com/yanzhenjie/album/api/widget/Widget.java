// Stand-in for the Album library (com.yanzhenjie:album), written from the project's calls: the picker's colours (the platform chooser draws itself).
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    private Widget() {
    }

    /**
     * Every setter in these builders ignores its values, and the context is unused, whereas Album
     * styles its picker with them.
     */
    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder navigationBarColor(int color) {
            return this;
        }

        public Builder title(int title) {
            return this;
        }

        public Builder mediaItemCheckSelector(int normal, int checked) {
            return this;
        }

        public Builder bucketItemCheckSelector(int normal, int checked) {
            return this;
        }

        public Builder buttonStyle(ButtonStyle style) {
            return this;
        }

        public Widget build() {
            return new Widget();
        }
    }

    public static class ButtonStyle {
        private ButtonStyle() {
        }

        public static ButtonStyle.Builder newDarkBuilder(Context context) {
            return new ButtonStyle.Builder();
        }

        public static class Builder {
            public Builder setButtonSelector(int normal, int pressed) {
                return this;
            }

            public ButtonStyle build() {
                return new ButtonStyle();
            }
        }
    }
}
