/*
 * RelativeLayout that, during construction, inflates the vivo_icon_open_blue layout into itself,
 * uses the noti_open drawable as background, and shows the app icon and title from ShellConfig.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

public final class VivoPermissionNotiOpenView extends RelativeLayout {

    public VivoPermissionNotiOpenView(VivoPermissionNotiOpen owner, Context context) {
        super(context);
        this.owner = owner;
        // With this as root, inflate returns this layout, so the background is set on this view
        // itself.
        View view = inflate(getContext(), LayoutIds.vivo_icon_open_blue, this);
        view.setBackgroundResource(DrawableRes.vivo_permission_noti_open);
        // Show the configured icon and title
        ImageView iconView = (ImageView) view.findViewById(ViewIds.guide_icon);
        // The layout must contain an ImageView guide_icon and a TextView guide_title, or these
        // calls throw.
        iconView.setImageResource(ShellConfig.getInstance().getAppIconRes());
        TextView titleView = (TextView) view.findViewById(ViewIds.guide_title);
        // The title is copied at construction and is not refreshed afterwards.
        titleView.setText(ShellConfig.getInstance().getTitle());
    }

    final VivoPermissionNotiOpen owner;

}
