package com.melmerix.callassistant.business.call.view;

import android.graphics.Typeface;

/**
 * Mutable holder for an index bar entry's text, typeface and font size. Typeface has no setter
 * here. Unset fields stay null, and the font size stays 0.
 */
public final class IndexBarEntry {

        private String text;

        private Typeface typeface;

        private int fontSize;

        public final String getText() {

            return this.text;
        }

        public final void setText(String text) {

            this.text = text;
        }

        public final Typeface getTypeface() {

            return this.typeface;
        }

        public final int getFontSize() {

            return this.fontSize;
        }

        public final void setFontSize(int fontSize) {

            this.fontSize = fontSize;
        }
    }
