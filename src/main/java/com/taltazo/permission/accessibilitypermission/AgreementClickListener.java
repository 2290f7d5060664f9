/*
 * Opens the agreement page named in the shell configuration, in the app's web view activity and
 * with a fixed page title, when the user taps the agreement link.
 */
package com.taltazo.permission.accessibilitypermission;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.permission.WeviewActivity;
import com.taltazo.permission.config.ShellConfig;

final class AgreementClickListener implements View.OnClickListener {
    final PermissionAccessActivity activity;

    AgreementClickListener(PermissionAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String url = ShellConfig.getInstance().getAgreementUrl();
        // A null or empty configured URL makes the tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            WeviewActivity.start(activity, url, "权限设置协议");
        }
    }
}
