/*
 * Inflates the oppo_autoboot layout into this RelativeLayout and fills its tip text from
 * ShellConfig. It sets ShellConfig's tip icon as the ImageView's background, not its image source.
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

public final class OppoAutobootLayout extends RelativeLayout {

    final OppoAutobootPermission permission;

    public OppoAutobootLayout(OppoAutobootPermission autobootPermission, Context context) {
        super(context);

        this.permission = autobootPermission;
        // View.inflate attaches the new children to this layout and returns this layout, so the
        // following lookups search only the freshly inflated content.
        View view = inflate(getContext(), LayoutIds.oppo_autoboot, this);
        ((TextView) view.findViewById(ViewIds.oppo_tip_text)).setText(ShellConfig.getInstance().getTipText());
        ((ImageView) view.findViewById(ViewIds.oppo_tip_icon)).setBackgroundResource(ShellConfig.getInstance().getTipIconRes());
    }
}
