package com.taltazo.permission.accessibilitypermission;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.PermissionGuideHalfAutoActivity;
import com.taltazo.permission.PermissionGuideStrategyFactory;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.WeviewActivity;
import com.taltazo.permission.huawei.PermissionMarks;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checklist the app opens when CallerShowUtils.checkAllPermissionDone says a permission is
 * missing, on a phone of no known maker, with the permissions the app configures at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAccessActivityTest {

    @Before
    public void genericPhone() {
        // decided once a process, when CallerShowUtils loads: a phone of no known maker takes the
        // half-auto flow
        CallerShowUtils.isLegacyFlow = false;
    }

    @Test
    public void checklistShowsEachPermissionsStateAndOpensTheGuideOnlyOnceTheAgreementIsTicked() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CallerShowUtils.checkAllPermissionDone(app));
        // the accessibility service has turned auto start on
        PermissionMarks.markDone("autoboot_permission");

        PermissionAccessActivity activity = Robolectric.setupActivity(PermissionAccessActivity.class);
        assertEquals(app.getString(StringIds.permissionsPendingTitle), text(activity.findViewById(ViewIds.title)));
        ViewGroup rows = activity.findViewById(ViewIds.permissionList);
        assertEquals(4, rows.getChildCount());
        assertRow(rows, 0, app.getString(StringIds.twoPermissionTitle), "c");
        assertRow(rows, 1, app.getString(StringIds.threePermissionTitle), "d");
        assertRow(rows, 2, app.getString(StringIds.showInLockscreenText), "c");
        assertRow(rows, 3, app.getString(StringIds.backShowText), "c");

        activity.findViewById(ViewIds.openSettingsText).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeviewActivity.class.getName(), page.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(WeviewActivity.class, page).setup().get().findViewById(ViewIds.webView);
        assertEquals("http://site.example/index.php/Home/Index/page.html?id=38", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(ViewIds.actionButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(CallerShowUtils.checkAllPermissionDone(app));

        ((CheckBox) activity.findViewById(ViewIds.agreeCheckBox)).setChecked(true);
        activity.findViewById(ViewIds.actionButton).performClick();
        assertEquals(PermissionGuideHalfAutoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withEveryPermissionGrantedTheChecklistSaysDone() {
        Application app = RuntimeEnvironment.getApplication();
        // as the half-auto guide records them: each step's action ran and the user confirmed it
        BasePermissionGuide strategy = PermissionGuideStrategyFactory.createPermissionGuideStrategy(app, false);
        for (String permission : strategy.getPermissionList()) {
            strategy.runAction(permission);
            CallerShowUtils.setHalfAutoDone(permission);
        }
        assertTrue(CallerShowUtils.checkAllPermissionDone(app));

        PermissionAccessActivity activity = Robolectric.setupActivity(PermissionAccessActivity.class);
        assertEquals(app.getString(StringIds.allPermissionsDoneTitle), text(activity.findViewById(ViewIds.title)));
        ViewGroup rows = activity.findViewById(ViewIds.permissionList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("d", text(rows.getChildAt(i).findViewById(ViewIds.itemActionIcon)));
        }
    }

    private static void assertRow(ViewGroup rows, int index, String title, String stateGlyph) {
        assertEquals(title, text(rows.getChildAt(index).findViewById(ViewIds.itemTitle)));
        assertEquals(stateGlyph, text(rows.getChildAt(index).findViewById(ViewIds.itemActionIcon)));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
