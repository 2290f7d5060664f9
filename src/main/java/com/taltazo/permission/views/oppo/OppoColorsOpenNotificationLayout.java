/*
 * Inflates the oppo_colors_open_notification layout into this RelativeLayout and fills its tip
 * text and tip icon background from ShellConfig. The layout must provide both the oppo_tip_text
 * and oppo_tip_icon ids, because the lookups are not null-checked.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

public final class OppoColorsOpenNotificationLayout extends RelativeLayout {

    /**
     * Back-reference to the descriptor passed in, which on the getWrapperView path is the instance
     * that caches this view.
     */
    final OppoColorsOpenNotification notification;

    public OppoColorsOpenNotificationLayout(OppoColorsOpenNotification openNotification, Context context) {
        super(context);
        this.notification = openNotification;
        View view = inflate(getContext(), LayoutIds.oppo_colors_open_notification, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
