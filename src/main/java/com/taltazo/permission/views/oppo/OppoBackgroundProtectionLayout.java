/*
 * Inflates the oppo_background_protection layout into this RelativeLayout and fills its tip text
 * and icon background from ShellConfig. It reads those values once, here in the constructor, so
 * later ShellConfig changes do not reach a view that already exists.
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

public final class OppoBackgroundProtectionLayout extends RelativeLayout {

    /**
     * Back-reference to the descriptor that was passed to the constructor.
     */
    final OppoBackgroundProtectionPermission permission;

    public OppoBackgroundProtectionLayout(OppoBackgroundProtectionPermission backgroundProtectionPermission, Context context) {
        super(context);

        this.permission = backgroundProtectionPermission;
        View view = inflate(getContext(), LayoutIds.oppo_background_protection, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
