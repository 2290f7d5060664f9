/*
 * Builds the guide view for a VivoPermissionV1WhiteList step: inflate the white list layout, set
 * the V1 background, and show the app icon and label from ShellConfig.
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

public final class VivoV1WhiteListLayout extends RelativeLayout {
	final VivoPermissionV1WhiteList list;

	public VivoV1WhiteListLayout(VivoPermissionV1WhiteList list,Context context) {
		super(context);
		this.list = list;
		// The same layout id is used by VivoWhiteListFourLayout; only the background drawable set
		// below tells the two apart.
		View content = inflate(getContext(), LayoutIds.vivoPermissionWhiteList, this);
		content.setBackgroundResource(DrawableRes.vivoV1WhiteListBackground);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
