/*
 * Inflates the oppo_toast_step_three layout into this RelativeLayout and sets its tip text and tip
 * icon background from ShellConfig. The lookups are not null-checked, so the layout must define
 * both ids.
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

public final class OppoToastStepThreeLayout extends RelativeLayout {

    final OppoToastStepThree three;

    public OppoToastStepThreeLayout(OppoToastStepThree oppoToastStepThree, Context context) {
        super(context);
        this.three = oppoToastStepThree;

        // View.inflate with this as the root attaches the content here and returns this layout, so
        // view and this refer to the same object.
        View view = inflate(getContext(), LayoutIds.oppo_toast_step_three, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
