/*
 * Inflates the oppo_trust_permission_step_two layout into this RelativeLayout and fills its tip
 * text and tip icon background from ShellConfig. The layout must contain both the oppo_tip_text
 * and oppo_tip_icon ids, or the unchecked setter calls throw.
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

public final class OppoTrustPermissionStepTwoLayout extends RelativeLayout {

    /**
     * Back-reference to the descriptor passed to the constructor, stored before inflation begins.
     */
    final OppoTrustPermissionStepTwo two;

    public OppoTrustPermissionStepTwoLayout(OppoTrustPermissionStepTwo oppoTrustPermissionStepTwo, Context context) {
        super(context);
        this.two = oppoTrustPermissionStepTwo;
        View view = inflate(getContext(), LayoutIds.oppo_trust_permission_step_two, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
