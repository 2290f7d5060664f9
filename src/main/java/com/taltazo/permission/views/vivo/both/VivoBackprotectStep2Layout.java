/*
 * Inflates a fixed guide layout into this RelativeLayout, sets its background, and fills the icon
 * and name views from the ShellConfig singleton.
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

public final class VivoBackprotectStep2Layout extends RelativeLayout {
	final VivoPermissionbackprotectStep2 step;

	public VivoBackprotectStep2Layout(VivoPermissionbackprotectStep2 step,Context context) {
		super(context);
		this.step = step;

		// With this as a non-null root, the children attach here and content is this view itself,
		// so later calls act on this layout.
		View content = inflate(getContext(), LayoutIds.vivoPermissionBackprotectStep2, this);
		content.setBackgroundResource(DrawableRes.vivoBackprotectStep2Background);
		((ImageView) content.findViewById(ViewIds.appIcon)).setImageResource(ShellConfig.getInstance().getAppIconRes());
		((TextView) content.findViewById(ViewIds.appName)).setText(ShellConfig.getInstance().getLabel());

	}
}
