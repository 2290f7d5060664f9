/*
 * Built the same way as the other Vivo guide layouts, with its own layout and background: inflate
 * into this view, set the background, then fill appIcon and appName from ShellConfig.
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

public final class VivoTrustThreeLayout extends RelativeLayout {
	final VivoPermissionTrustThree three;

	public VivoTrustThreeLayout(VivoPermissionTrustThree three, Context context) {
		super(context);
		this.three = three;
		View content = inflate(getContext(), LayoutIds.vivoPermissionTrustThree, this);
		// The icon resource and label are read once here, so this view does not query ShellConfig
		// again later.
		content.setBackgroundResource(DrawableRes.vivoTrustThreeBackground);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
