/*
 * Inflates the point-icon layout into itself, sets the point-icon background and shows the app
 * icon and label from ShellConfig; PermissionIconWithPoint builds one and caches it.
 */
package com.taltazo.permission.views.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

public final class PointIconView extends RelativeLayout {

    final PermissionIconWithPoint point;

    public PointIconView(PermissionIconWithPoint point, Context context) {
        super(context);
        this.point = point;
        // Attaching to this returns this, so the background goes on this view, with the same
        // drawable that PermissionIconWithPoint.getRawId reports.
        View viewInner = inflate(getContext(), LayoutIds.permissionIconWithPointLayout, PointIconView.this);
        viewInner.setBackgroundResource(DrawableRes.permissionIconWithPointBg);
        // appLogo and appName must be in the layout or the next calls throw.
        ImageView iv = viewInner.findViewById(ViewIds.appLogo);
        iv.setImageResource(ShellConfig.getInstance().getAppIconRes());
        TextView tv = viewInner.findViewById(ViewIds.appName);
        tv.setText(ShellConfig.getInstance().getLabel());
    }
}
