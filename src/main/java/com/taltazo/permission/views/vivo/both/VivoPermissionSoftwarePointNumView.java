/*
 * RelativeLayout that, in its constructor, inflates the vivo_software_point_num layout into
 * itself, sets the software_point_num drawable as background, and fills the guide icon and title
 * from ShellConfig.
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

public final class VivoPermissionSoftwarePointNumView extends RelativeLayout {

    public VivoPermissionSoftwarePointNumView(VivoPermissionSoftwarePointNum owner, Context context) {
        super(context);
        this.owner = owner;
        // Unlike the sibling views that share vivo_icon_open_blue, this one uses its own layout;
        // with this as root, inflate returns this view.
        View view = inflate(getContext(), LayoutIds.vivo_software_point_num, this);
        view.setBackgroundResource(DrawableRes.vivo_permission_software_point_num);
        // Show the configured icon and title
        ImageView iconView = (ImageView) view.findViewById(ViewIds.guide_icon);
        // That layout must still contain an ImageView guide_icon and a TextView guide_title, or
        // these calls throw.
        iconView.setImageResource(ShellConfig.getInstance().getAppIconRes());
        TextView titleView = (TextView) view.findViewById(ViewIds.guide_title);
        // The title is read once, so the view does not track later ShellConfig changes.
        titleView.setText(ShellConfig.getInstance().getTitle());
    }

    final VivoPermissionSoftwarePointNum owner;

}
