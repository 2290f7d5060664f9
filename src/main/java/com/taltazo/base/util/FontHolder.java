package com.taltazo.base.util;

import android.graphics.Typeface;

import com.taltazo.permission.AppContextHolder;

/**
 * The permission screens' icon font (asset fonts/permission_icon.ttf), whose letters are glyphs
 * such as "G" (close) and "L" (back). Loaded when the class is first used, so AppContextHolder
 * must hold the context by then.
 */
public final class FontHolder {

    public static final Typeface iconTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "fonts/permission_icon.ttf");
    public static final Typeface ICON_FONT = iconTypeface;
    public static final Typeface arrowTypeface = iconTypeface;
}
