package com.taltazo.permission;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.permission.accessibility.SamsungPermissionService;
import com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide;
import com.taltazo.permission.meizu.MeizuPermissionStrategy;
import com.taltazo.permission.miui.MiuiPermissionGuideStrategy;
import com.taltazo.permission.oneplus.OnePlusStrategy;
import com.taltazo.permission.oppo.OppoColorOSPermissionGuideStrategy;
import com.taltazo.permission.oppo.OppoPermissionGuideStrategy;
import com.taltazo.permission.oppo.Oppo_2_0_PermissionGuideStrategy;
import com.taltazo.permission.vivo.VivoGuideStrategy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For a phone of each maker the factory knows (its name, security app and ROM set the way the
 * phone has them), the strategy it picks opens the maker's page for a permission and lays the
 * guide screen with the right picture and hint over it, its button in view; a phone of no known
 * maker gets the generic strategy.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PermissionGuideStrategyFactoryTest {

    /**
     * The app's label, which the start-up (CallApplication) gives the module.
     */
    private static final String APP = "来电秀";
    private static final String FIND_APP_AUTOSTART = "在自启动管理中找到" + APP;

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> phones() {
        return Arrays.asList(new Object[][]{
                {"MIUI V10", "prop ro.miui.ui.version.name V10", MiuiPermissionGuideStrategy.class, "autoboot_permission",
                        "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.miuiAutoBootFindApp, FIND_APP_AUTOSTART},
                {"Huawei, System Manager 9", "app com.huawei.systemmanager 9.1.0", HuaweiPermissionGuide.class, "toast_permission",
                        "com.huawei.systemmanager/com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity",
                        OuterPermissionActivity.class, DrawableRes.huaweiGeneralGuideNew, "找到" + APP},
                {"ColorOS 5.2", "prop ro.build.version.opporom V5.2;app com.coloros.safecenter 5.2", OppoColorOSPermissionGuideStrategy.class,
                        "autoboot_permission", "com.coloros.safecenter/com.coloros.safecenter.startupapp.StartupAppListActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.colorOsAutoBootFindApp, FIND_APP_AUTOSTART},
                {"OPPO color safe center", "app com.color.safecenter 2.1", OppoPermissionGuideStrategy.class, "toast_permission",
                        "com.color.safecenter/com.color.safecenter.permission.floatwindow.FloatWindowListActivity",
                        OuterPermissionActivity.class, DrawableRes.oppoToastGuide, "在悬浮窗管理中找到" + APP},
                {"OPPO safe 2.0", "app com.oppo.safe 2.0", Oppo_2_0_PermissionGuideStrategy.class, "autoboot_permission",
                        "com.oppo.safe/com.oppo.safe.permission.startup.StartupAppListActivity",
                        OuterPermissionActivity.class, DrawableRes.oppoV20AutoBootGuide, FIND_APP_AUTOSTART},
                {"Meizu, security app 5.2", "app com.meizu.safe 5.2.0", MeizuPermissionStrategy.class, "toast_permission",
                        "com.meizu.safe/com.meizu.safe.permission.PermissionMainActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.toastGuideRow1Sec52, "点击“悬浮窗”"},
                {"vivo, i Manager 4.1.8", "app com.iqoo.secure 4.1.8;page secure.intent.action.softPermissionDetail", VivoGuideStrategy.class, "read_contact_permission",
                        "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.SoftPermissionDetailActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.vivo_read_contact_guide, "点击“读取联系人”"},
                {"ZTE", "app com.zte.heartyservice 7.0.1", ZtePermissionGuideStrategy.class, "autoboot_permission",
                        "com.zte.heartyservice/com.zte.heartyservice.autorun.AppAutoRunManager", null, 0, null},
                {"nubia NX569H", "model NX569H;sdk 23", NubiaPermissionGuideStrategy.class, "autoboot_permission",
                        "cn.nubia.security2/cn.nubia.security.appmanage.selfstart.ui.SelfStartActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.nubiaAutoBootFindApp, FIND_APP_AUTOSTART},
                {"JianGuo Pro", "model OE106;sdk 27", JianGuoProStrategy.class, "autoboot_permission",
                        "com.smartisanos.security/com.smartisanos.security.invokeHistory.InvokeHistoryActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.smartisanAutoBootFindApp, FIND_APP_AUTOSTART},
                {"OnePlus", "maker OnePlus", OnePlusStrategy.class, "autoboot_permission",
                        "com.oneplus.security/com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity",
                        OuterTwoStepPermissionActivity.class, DrawableRes.onePlusAutoBootFindApp, FIND_APP_AUTOSTART},
                {"Samsung on Android 7", "maker samsung;release 7.0;app com.samsung.android.sm 7.0;settings android.settings.APPLICATION_DETAILS_SETTINGS",
                        SamsungPermissionService.class, "read_contact_permission", "android.settings.APPLICATION_DETAILS_SETTINGS",
                        OuterTwoStepPermissionActivity.class, DrawableRes.appDetailsRow1Image, "点击“权限”"},
                {"no known maker", "", LegacyNotificationAccessGuide.class, "dial_noti_permission",
                        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", null, 0, null},
        });
    }

    private final String phone;
    private final Class<?> strategy;
    private final String permission;
    private final String page;
    private final Class<? extends Activity> guide;
    private final int picture;
    private final String hint;
    private final Application app = RuntimeEnvironment.getApplication();
    private final int sdk = Build.VERSION.SDK_INT;

    public PermissionGuideStrategyFactoryTest(String name, String phone, Class<?> strategy, String permission, String page,
                                              Class<? extends Activity> guide, int picture, String hint) {
        this.phone = phone;
        this.strategy = strategy;
        this.permission = permission;
        this.page = page;
        this.guide = guide;
        this.picture = picture;
        this.hint = hint;
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Sets the phone up as it comes: its maker, model and API level, its ROM's properties, its
     * security app; the maker's page the step opens is an activity of the phone (reached by its
     * action where the step names one), and so are the system settings' pages it handles.
     */
    private void setUpPhone() {
        String pageAction = null;
        for (String fact : phone.split(";")) {
            String[] parts = fact.split(" ");
            switch (parts[0]) {
                case "prop":
                    ShadowSystemProperties.override(parts[1], parts[2]);
                    break;
                case "app":
                    PackageInfo info = new PackageInfo();
                    info.packageName = parts[1];
                    info.versionName = parts[2];
                    info.applicationInfo = new ApplicationInfo();
                    info.applicationInfo.packageName = parts[1];
                    shadowOf(app.getPackageManager()).installPackage(info);
                    break;
                case "model":
                    ShadowBuild.setModel(parts[1]);
                    break;
                case "maker":
                    ShadowBuild.setManufacturer(parts[1]);
                    break;
                case "page":
                    pageAction = parts[1];
                    break;
                case "release":
                    ShadowBuild.setVersionRelease(parts[1]);
                    break;
                case "settings":
                    ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
                    shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
                    IntentFilter filter = new IntentFilter(parts[1]);
                    filter.addCategory(Intent.CATEGORY_DEFAULT);
                    filter.addDataScheme("package");
                    shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
                    break;
                case "sdk":
                    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Integer.parseInt(parts[1]));
                    break;
                default:
            }
        }
        if (page.contains("/")) {
            ComponentName component = ComponentName.unflattenFromString(page);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            if (pageAction != null) {
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, new IntentFilter(pageAction));
            }
        }
    }

    @Test
    public void strategyOpensTheMakersPageAndLaysItsGuide() {
        setUpPhone();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BasePermissionGuide picked = PermissionGuideStrategyFactory.createPermissionGuideStrategy(screen, false);
        assertEquals(strategy, picked.getClass());
        picked.runAction(permission);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<Intent> started = new ArrayList<>();
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            started.add(0, intent);
        }
        Intent opened = started.get(0);
        if (page.contains("/")) {
            assertEquals(page, opened.getComponent().flattenToString());
        } else {
            assertEquals(page, opened.getAction());
            assertNull(opened.getComponent());
        }
        assertEquals(guide == null ? 1 : 2, started.size());
        if (guide == null) {
            return;
        }
        Intent laid = started.get(1);
        assertEquals(guide.getName(), laid.getComponent().getClassName());
        View shown = Robolectric.buildActivity(guide, laid).setup().get().getWindow().getDecorView();
        assertTrue("picture " + picture, shows(shown, picture));
        assertTrue("hint " + hint, showsText(shown, hint));
        View button = shown.findViewById(ViewIds.guideButton);
        Rect inView = new Rect();
        assertTrue("button in view", button == null || button.getGlobalVisibleRect(inView) && inView.height() == button.getHeight());
    }

    private static boolean shows(View view, int drawable) {
        if (createdFrom(view.getBackground(), drawable)
                || view instanceof ImageView && createdFrom(((ImageView) view).getDrawable(), drawable)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), drawable)) {
                return true;
            }
        }
        return false;
    }

    private static boolean createdFrom(Drawable drawable, int id) {
        return drawable != null && shadowOf(drawable).getCreatedFromResId() == id;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
