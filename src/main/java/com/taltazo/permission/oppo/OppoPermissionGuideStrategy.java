package com.taltazo.permission.oppo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.OuterPermissionActivity;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.views.PermissionViewManager;

import java.util.List;

/**
 * Strategy for OPPO's earlier safe center (com.color.safecenter): opens its page of each
 * permission and lays a picture guide over it, a picture of the page with the app on it and two
 * hints. Oppo_2_0_PermissionGuideStrategy is the same over com.oppo.safe with its own pages and
 * pictures. With guideOnly set (the caller-show flow) the pages open without guides. The pages
 * and the steps left out are chosen ones.
 */
public class OppoPermissionGuideStrategy extends BasePermissionGuide {
    final boolean guideOnly;
    String safePackage = "com.color.safecenter";
    String permissionActivity = ".permission.PermissionManagerActivity";
    int autoBootPicture = DeviceUtil.isModel1107() ? DrawableRes.oppo1107AutoBootGuide : DrawableRes.oppoAutoBootGuide;
    int toastPicture = DrawableRes.oppoToastGuide;
    int trustPicture = DrawableRes.oppoTrustGuide;
    int backgroundPicture = DrawableRes.oppoBackgroundGuide;

    public OppoPermissionGuideStrategy(Context context, boolean guideOnly) {
        super(context);
        this.guideOnly = guideOnly;
    }

    private void open(String pagePackage, String activity, String permission, int hintOne, int hintTwo, int picture) {
        Intent page = new Intent();
        page.setClassName(pagePackage, activity.startsWith(".") ? pagePackage + activity : activity);
        if (launchOrMarkDone(page, permission, guideOnly) && !guideOnly) {
            Intent guide = new Intent(context, OuterPermissionActivity.class);
            guide.putExtra("viewstub_id", LayoutIds.pictureHintGuide);
            guide.putExtra("guidepic_id", PermissionViewManager.getInstance().getView(picture));
            guide.putExtra("guide_hintone", StringUtils.formatWithAppLabel(hintOne));
            guide.putExtra("guide_hinttwo", context.getString(hintTwo));
            context.startActivity(guide);
        }
    }

    @Override
    protected void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        open(safePackage, ".permission.startup.StartupAppListActivity", "autoboot_permission",
                StringIds.guideFindAppAutoBoot, StringIds.guideSwitchOn, autoBootPicture);
    }

    @Override
    protected void applyToastSetting() {
        super.applyToastSetting();
        open(safePackage, ".permission.floatwindow.FloatWindowListActivity", "toast_permission",
                StringIds.guideFindAppToast, StringIds.guideSwitchOn, toastPicture);
    }

    /**
     * "信任此应用" in the permission list lets the app use all it asks for.
     */
    @Override
    protected void markBackgroundProtect(boolean result) {
        super.markBackgroundProtect(result);
        open(safePackage, permissionActivity, "background_protect_permission", StringIds.oppoTrustRow1, StringIds.oppoTrustRow2, trustPicture);
    }

    /**
     * The pure-background manager, where the app is let run when the screen is off.
     */
    @Override
    protected void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        open("com.oppo.purebackground", "com.oppo.purebackground.PurebackgroundTopActivity", "background_protect_permission_lock",
                StringIds.oppoBackgroundRow1, StringIds.oppoBackgroundRow2, backgroundPicture);
    }

    @Override
    protected void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        try {
            CallerShowUtils.openWriteSettings(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps given a page here: the floating window, autostart, trust and background; the
     * others stay out, and the default dialer below Android 6.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        list.remove("dial_noti_permission");
        list.remove("background_frozen_permission");
        list.remove("call_phone_permission");
        list.remove("don_not_optimize_power");
        list.remove("allow_noti_permission");
        list.remove("show_in_lockscreen_permission");
        list.remove("back_show_permission");
        list.remove("install_short_cut");
        if (Build.VERSION.SDK_INT < 23) {
            list.remove("system_dialing_permission");
        }
        return list;
    }
}
