/*
 * Inflates the oppo_1107_step2 layout into this RelativeLayout and fills its tip text and tip icon
 * from ShellConfig. The layout must contain both ids, because a missing one makes findViewById
 * return null and the next setter call throw a NullPointerException.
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

public final class Oppo1107Step2Layout extends RelativeLayout {

    final Oppo1107Step2 step;

    public Oppo1107Step2Layout(Oppo1107Step2 oppo1107Step2, Context context) {
        super(context);

        step = oppo1107Step2;
        View view = inflate(getContext(), LayoutIds.oppo_1107_step2, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
