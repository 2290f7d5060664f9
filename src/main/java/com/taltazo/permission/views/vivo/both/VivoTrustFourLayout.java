/*
 * Shows one guide screen: a fixed layout with its own background, plus the host app icon and label
 * read from ShellConfig at construction time.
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

public final class VivoTrustFourLayout extends RelativeLayout {
    final VivoPermissionTrustFour four;

    public VivoTrustFourLayout(VivoPermissionTrustFour four, Context context) {
        super(context);
        this.four = four;
        View content = inflate(getContext(), LayoutIds.vivoPermissionTrustFour, this);
        // The cast lookups below need an ImageView at appIcon and a TextView at appName; a missing
        // view gives null and the call throws.
        content.setBackgroundResource(DrawableRes.vivoTrustFourBackground);
        ((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
        ((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

    }
}
