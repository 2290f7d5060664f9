/*
 * Inflates the oppo_colors_autoboot layout into this RelativeLayout and sets its tip text and tip
 * icon background from ShellConfig. Both ViewIds must exist in that layout, or the chained setter
 * calls throw.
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

public final class OppoColorsAutoBootLayout extends RelativeLayout {

    final OppoColorsAutoBootPermission permission;

    public OppoColorsAutoBootLayout(OppoColorsAutoBootPermission autoBootPermission, Context context) {
        super(context);
        this.permission = autoBootPermission;
        // Must come after super(context), which is what gives getContext() a value for the
        // inflation.
        View view = inflate(getContext(), LayoutIds.oppo_colors_autoboot, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
