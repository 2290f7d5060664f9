/*
 * Builds the view for a VivoPermissionV1Trust step by inflating its layout into this
 * RelativeLayout and filling the app icon and label from ShellConfig.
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

public final class VivoV1TrustLayout extends RelativeLayout {
	final VivoPermissionV1Trust trust;

	public VivoV1TrustLayout(VivoPermissionV1Trust trust,Context context) {
		super(context);
		this.trust = trust;
		View content = inflate(getContext(), LayoutIds.vivoPermissionV1Trust, this);
		// content is this layout, so the background lands here; the lookups below throw if a view
		// is missing or of another type.
		content.setBackgroundResource(DrawableRes.vivoV1TrustBackground);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
