/*
 * Inflates the oppo_mask_autoboot layout into this RelativeLayout and applies ShellConfig's tip
 * text and tip icon. The icon is set with setBackgroundResource rather than as the image source.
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

public final class OppoMaskAutobootLayout extends RelativeLayout {

    final OppoMaskAutobootPermission permission;

    public OppoMaskAutobootLayout(OppoMaskAutobootPermission maskAutobootPermission, Context context) {
        super(context);

        this.permission = maskAutobootPermission;
        // The returned view is this layout itself, since View.inflate attaches to the given root,
        // so the lookups below search only what was just inflated.
        View view = inflate(getContext(), LayoutIds.oppo_mask_autoboot, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
