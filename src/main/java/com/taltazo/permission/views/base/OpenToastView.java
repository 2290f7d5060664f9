/*
 * Inflates the open-toast layout into itself and shows the app label and icon from ShellConfig;
 * PermissionOpenToast builds one and caches it.
 */
package com.taltazo.permission.views.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

public final class OpenToastView extends RelativeLayout {

    /**
     * Back-reference to the wrapper that created this view.
     */
    final PermissionOpenToast toast;

    public OpenToastView(PermissionOpenToast toast, Context context) {
        super(context);
        this.toast = toast;
        // View.inflate with this as root attaches the layout and returns this; appName and appLogo
        // must be in the layout or the calls below throw.
        View viewInner = inflate(getContext(), LayoutIds.permissionOpenToastLayout, OpenToastView.this);
        TextView tv = viewInner.findViewById(ViewIds.appName);
        tv.setText(ShellConfig.getInstance().getLabel());
        ImageView iv = viewInner.findViewById(ViewIds.appLogo);
        iv.setBackgroundResource(ShellConfig.getInstance().getAppIconRes());
    }
}
