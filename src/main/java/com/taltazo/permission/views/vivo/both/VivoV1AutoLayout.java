/*
 * Wraps a VivoPermissionV1Auto step in a RelativeLayout that shows its guide layout and
 * background, labelled with the host app's icon and name from ShellConfig.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.config.ShellConfig;

public final class VivoV1AutoLayout extends RelativeLayout {
	final VivoPermissionV1Auto auto;

	public VivoV1AutoLayout(VivoPermissionV1Auto auto,Context context) {
		super(context);
		this.auto = auto;
		// Order matters: the views must be inflated before findViewById can return the icon and
		// name views below.
		View content = inflate(getContext(), LayoutIds.vivoPermissionV1Auto, this);
		content.setBackgroundResource(DrawableRes.vivoV1AutoBackground);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
