/*
 * Constructs the shortcut guide screen for a VivoPermissionV3Shortcut, inflating its layout into
 * this RelativeLayout and filling the app icon and name from the ShellConfig singleton.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.config.ShellConfig;

public final class VivoV3ShortcutLayout extends RelativeLayout {
    final VivoPermissionV3Shortcut shortcut;

    public VivoV3ShortcutLayout(VivoPermissionV3Shortcut shortcut, Context context) {
        super(context);
        this.shortcut = shortcut;
        // Passing this as root attaches the inflated children and returns this view, so content
        // and this are the same object.
        View content = inflate(getContext(), LayoutIds.vivoPermissionV3Shortcut, this);
        content.setBackgroundResource(DrawableRes.vivoV3ShortcutBackground);
        ((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
        ((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

    }
}
