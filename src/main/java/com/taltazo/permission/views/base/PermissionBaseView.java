/*
 * Base for permission views whose subclass supplies the content; the constructor then fills in the
 * app name and logo from ShellConfig wherever the content has those views.
 */
package com.taltazo.permission.views.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

public abstract class PermissionBaseView extends RelativeLayout {

    protected View contentView;

    public PermissionBaseView(Context context) {
        super(context);
        // Called from the base constructor, so a subclass's createContentView runs before that
        // subclass's own field initializers and constructor body.
        contentView = createContentView();
        // A null content view, or a missing name or logo view, is skipped rather than treated as
        // an error.
        if (contentView != null) {
            TextView nameTv = contentView.findViewById(ViewIds.appName);
            if (nameTv != null) {
                nameTv.setText(ShellConfig.getInstance().getLabel());
            }

            ImageView logoIv = contentView.findViewById(ViewIds.appLogo);
            if (logoIv != null) {
                logoIv.setBackgroundResource(ShellConfig.getInstance().getAppIconRes());
            }
        }
    }

    public abstract View createContentView();
}
