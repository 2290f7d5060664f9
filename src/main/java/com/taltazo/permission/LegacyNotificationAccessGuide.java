/*
 * Deprecated guide strategy that keeps the base flow but fills in titles from string resources,
 * builds a three-item guide page, and opens real settings screens for two actions: notification
 * listener access for dial notifications and write-settings for the call ringtone. In both, the
 * base hook runs first, so the "setted_" flag is stored even if the screen then fails to open;
 * those failures are swallowed or only logged.
 */
package com.taltazo.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.views.PermissionViewManager;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

import java.util.List;

@Deprecated
public class LegacyNotificationAccessGuide extends BasePermissionGuide {

    public LegacyNotificationAccessGuide(Context context) {
        super(context);
    }

    @Override
    public final List<String> getPermissionList() {
        return super.getPermissionList();
    }

    @Override
    protected final String getDefaultSummary() {
        return context.getString(StringIds.DEFAULT_SUMMARY, "");
    }

    @Override
    protected final String getActionTitle(String permission, int action) {
        // Action 2 and any value other than 0 or 1 end up with the default summary text; 1 and 0
        // use their own title strings.
        if (action == 2) {
            return context.getString(StringIds.DEFAULT_SUMMARY, "");
        }
        if (action == 1) {
            return context.getString(StringIds.TITLE_TYPE_1, "");
        }
        if (action == 0) {
            return context.getString(StringIds.TITLE_TYPE_0);
        }
        return getDefaultSummary();
    }

    /**
     * Ignores both arguments: every call gives the same page, a title, three subtitles with the
     * first formatted with the app label, and one icon view per subtitle in matching order.
     */
    @Override
    protected final PermissionPageConfig buildGuideItem(String permission, int step) {
        String title = AppContextHolder.getContext().getString(StringIds.GUIDE_TITLE);
        String[] subs = {
                StringUtils.formatWithAppLabel(StringIds.ITEM_TITLE_0),
                AppContextHolder.getContext().getString(StringIds.ITEM_TITLE_1),
                AppContextHolder.getContext().getString(StringIds.ITEM_TITLE_2)
        };
        IPermissionWrapperView[][] icons = {
                {PermissionViewManager.getInstance().getView(DrawableRes.ICON_1)},
                {PermissionViewManager.getInstance().getView(DrawableRes.ICON_2)},
                {PermissionViewManager.getInstance().getView(DrawableRes.ICON_3)}
        };
        return new PermissionPageConfig(title, subs, icons, false);
    }

    @Override
    protected final void applyDialNotiSetting() {
        super.applyDialNotiSetting();
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Restricted to the system settings package; if nothing there handles the action, the
            // ActivityNotFoundException is swallowed, and NEW_TASK allows starting from a
            // non-Activity context.
            intent.setPackage("com.android.settings");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected final void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        try {
            CallerShowUtils.openWriteSettings(context);
        } catch (Exception e) {
            Log.e(LegacyNotificationAccessGuide.class.getSimpleName(), "actionCallRingtonePermission Exception:" + e.toString());
        }
    }

    /**
     * Always supported, so getPendingPermissions never returns early for this strategy.
     */
    @Override
    protected final boolean isSupportedOnDevice() {
        return true;
    }
}
