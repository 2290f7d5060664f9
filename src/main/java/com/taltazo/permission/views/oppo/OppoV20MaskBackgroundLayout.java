/*
 * Inflates the oppo_v20_mask_background layout into this RelativeLayout and fills its tip text and
 * tip icon background from ShellConfig. A layout without both ids makes findViewById return null
 * and the next setter throw a NullPointerException.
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

public final class OppoV20MaskBackgroundLayout extends RelativeLayout {

    final OppoV20MaskBackground background;

    public OppoV20MaskBackgroundLayout(OppoV20MaskBackground oppoV20MaskBackground, Context context) {
        super(context);

        this.background = oppoV20MaskBackground;
        // View.inflate attaches the children to this layout and returns this layout, so the
        // lookups search only the new content.
        View view = inflate(getContext(), LayoutIds.oppo_v20_mask_background, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
