/*
 * Builds the guide view for a VivoPermissionWhiteListFour step from the shared white list layout,
 * giving it its own background and the host app icon and label from ShellConfig.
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

public final class VivoWhiteListFourLayout extends RelativeLayout {
    final VivoPermissionWhiteListFour four;

    public VivoWhiteListFourLayout(VivoPermissionWhiteListFour four, Context context) {
        super(context);
        this.four = four;
        // Same layout as VivoV1WhiteListLayout; the background set next is the only difference in
        // what the two build.
        View content = inflate(getContext(), LayoutIds.vivoPermissionWhiteList, this);
        content.setBackgroundResource(DrawableRes.vivoWhiteListFourBackground);
        ((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
        ((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

    }
}
