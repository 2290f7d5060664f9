/*
 * Inflates the oppo_v20_mask_autoboot layout into this RelativeLayout and applies ShellConfig's
 * tip text and tip icon. The icon is set as the ImageView's background, and both values are read
 * only once, at construction.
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

public final class OppoV20MaskAutoBootLayout extends RelativeLayout {

    final OppoV20MaskAutoBoot boot;

    public OppoV20MaskAutoBootLayout(OppoV20MaskAutoBoot oppoV20MaskAutoBoot, Context context) {
        super(context);

        this.boot = oppoV20MaskAutoBoot;
        // Inflation needs getContext(), which is only set once super(context) has run, so this
        // step has to stay after the super call.
        View view = inflate(getContext(), LayoutIds.oppo_v20_mask_autoboot, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
