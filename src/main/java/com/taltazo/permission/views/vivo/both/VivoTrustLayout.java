/*
 * Builds the guide screen for a VivoPermissionTrust: the layout is inflated into this view, given
 * its background, and the app icon and label from ShellConfig are filled in.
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

public final class VivoTrustLayout extends RelativeLayout {
	final VivoPermissionTrust trust;

	public VivoTrustLayout(VivoPermissionTrust trust,Context context) {
		super(context);
		this.trust = trust;
		View content = inflate(getContext(), LayoutIds.vivoPermissionTrust, this);
		// content is this view, since inflate with a non-null root returns that root.
		content.setBackgroundResource(DrawableRes.vivoTrustBackground);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
