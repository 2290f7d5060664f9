/*
 * Inflates the given layout into this LinearLayout, uses the hint drawable id as its background,
 * and fills hintLogo with the app icon and hintName with the label from ShellConfig.
 */
package com.taltazo.permission.views.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

final class LogoNameView extends LinearLayout {
    public LogoNameView(Context context, int layoutId, int bgResId) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attach set to true the inflater returns this, so the background lands on this view;
        // hintLogo and hintName must be in the layout.
        View contentView = inflater.inflate(layoutId, this, true);
        contentView.setBackgroundResource(bgResId);
        ImageView logoIv = contentView.findViewById(ViewIds.hintLogo);
        TextView nameTv = contentView.findViewById(ViewIds.hintName);
        logoIv.setImageResource(ShellConfig.getInstance().getAppIconRes());
        nameTv.setText(ShellConfig.getInstance().getLabel());
    }

}
