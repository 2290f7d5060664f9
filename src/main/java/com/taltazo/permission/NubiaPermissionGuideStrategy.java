package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Strategy for the nubia NX569H on Android 6.0: the self-start list of nubia's security app
 * (cn.nubia.security2), the system's own pages for the rest. The self-start component, and
 * leaving out the background step, are chosen ones.
 */
public final class NubiaPermissionGuideStrategy extends StockSettingsGuide {

    public NubiaPermissionGuideStrategy(Context context) {
        super(context);
    }

    @Override
    protected Intent autoBootPage() {
        Intent page = new Intent();
        page.setClassName("cn.nubia.security2", "cn.nubia.security.appmanage.selfstart.ui.SelfStartActivity");
        return page;
    }

    @Override
    protected int autoBootFindAppPicture() {
        return DrawableRes.nubiaAutoBootFindApp;
    }

    @Override
    protected int autoBootSwitchPicture() {
        return DrawableRes.nubiaAutoBootSwitch;
    }

    /**
     * No background page is named for this model.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission_lock");
        return list;
    }
}
