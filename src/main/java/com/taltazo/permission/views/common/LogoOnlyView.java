package com.taltazo.permission.views.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

final class LogoOnlyView extends LinearLayout {
    public LogoOnlyView(Context context, int layoutId, int bgResId) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this returns this, so the background lands on this view. Only hintLogo is
        // looked up and filled, and it must exist.
        View contentView = inflater.inflate(layoutId, this, true);
        contentView.setBackgroundResource(bgResId);
        ImageView logoIv = contentView.findViewById(ViewIds.hintLogo);
        logoIv.setImageResource(ShellConfig.getInstance().getAppIconRes());
    }

}
