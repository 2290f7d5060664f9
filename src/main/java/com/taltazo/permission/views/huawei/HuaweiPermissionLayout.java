/*
 * Builds the guide view for a HuaweiPermissionView by inflating the layout whose id is the
 * descriptor's rawFlag into this LinearLayout. It then sets the descriptor's rawId as the guide
 * background and applies ShellConfig's tip icon and text, each only if the layout has that child.
 */
package com.taltazo.permission.views.huawei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

final class HuaweiPermissionLayout extends LinearLayout {
    final HuaweiPermissionView permission;

    public HuaweiPermissionLayout(HuaweiPermissionView permissionView, Context context) {
        super(context);
        permission = permissionView;
        View content = LayoutInflater.from(context).inflate(permission.rawFlag, this, true);
        RelativeLayout imageParent = (RelativeLayout) content.findViewById(ViewIds.huawei_guide_layout);
        ImageView topSlideView = (ImageView) content.findViewById(ViewIds.huawei_tip_icon);
        TextView textView = (TextView) content.findViewById(ViewIds.huawei_tip_text);
        // findViewById returns null when the inflated layout lacks an id, so each of these null
        // checks lets a layout leave out any of the three children without failing.
        if (imageParent != null) {
            imageParent.setBackgroundResource(permission.rawId);
        }
        if (topSlideView != null) {
            topSlideView.setImageResource(ShellConfig.getInstance().getTipIconRes());
        }
        if (textView != null) {
            textView.setText(ShellConfig.getInstance().getTipText());
        }
    }
}
