/*
 * Inflates the oppo_mask_background layout into this RelativeLayout and fills its tip text and tip
 * icon background from ShellConfig. Both ids must be present, because a missing one yields null
 * from findViewById and a NullPointerException on the setter.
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

public final class OppoMaskBackgroundLayout extends RelativeLayout {

    final OppoMaskBackgroundPermission permission;

    public OppoMaskBackgroundLayout(OppoMaskBackgroundPermission maskBackgroundPermission, Context context) {
        super(context);
        this.permission = maskBackgroundPermission;
        // Runs after super(context), so getContext() is already set, and the inflated children are
        // attached directly to this layout.
        View view = inflate(getContext(), LayoutIds.oppo_mask_background, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
