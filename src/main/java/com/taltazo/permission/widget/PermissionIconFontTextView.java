/*
 * Text view whose every constructor switches to a font bundled in the app's assets, so its text
 * renders as icon glyphs.
 */
package com.taltazo.permission.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PermissionIconFontTextView extends AppCompatTextView {
    public PermissionIconFontTextView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public PermissionIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public PermissionIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont(context);
    }

    private void applyIconFont(Context context) {
        // The font is loaded on each construction; a missing asset makes createFromAsset throw, so
        // creating the view fails.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/permission_icon.ttf"));
    }
}
