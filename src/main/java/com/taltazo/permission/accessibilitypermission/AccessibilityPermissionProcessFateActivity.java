/*
 * Lists the permissions a guide strategy asks for as rows. On every resume it re-checks each row,
 * saves whether all are granted, and switches the header, tip, bottom text and action button
 * between a done and a pending state. The strategy, chosen by the legacy-flow switch, decides
 * which PermissionItem types appear and in what order. BackClickListener and FinishClickListener
 * hold this activity and read its package-visible fields itemContainer, permissionItems,
 * actionButton and needBackToHome, so onCreate must set these before any click. firstOpen and
 * guideLaunched carry state from one resume to the next.
 */
package com.taltazo.permission.accessibilitypermission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.base.util.FontHolder;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.PermissionGuideHalfAutoActivity;
import com.taltazo.permission.PermissionGuideStrategyFactory;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.accessibilitypermission.item.BackgroundProtectionSwitchItem;
import com.taltazo.permission.accessibilitypermission.item.DesktopShortcutItem;
import com.taltazo.permission.accessibilitypermission.item.LockScreenItem;
import com.taltazo.permission.accessibilitypermission.item.BackgroundPopupItem;
import com.taltazo.permission.accessibilitypermission.item.NotificationItem;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.accessibilitypermission.item.PowerOptimizationItem;
import com.taltazo.permission.accessibilitypermission.item.WriteSettingsItem;
import com.taltazo.permission.accessibilitypermission.item.NotificationAccessItem;
import com.taltazo.permission.accessibilitypermission.item.AutoStartItem;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AccessibilityPermissionProcessFateActivity extends TPBaseActivity {

    LinearLayout itemContainer;
    private View doneContainer;
    private TextView titleText;
    private ImageView statusIcon;
    private TextView tipText;
    private View doneDivider;
    private TextView doneTextView;
    TextView actionButton;
    /**
     * Set once the half-auto guide has been started from onResume, so later resumes do not start
     * it again.
     */
    private boolean guideLaunched;
    /**
     * True only until the end of the first onResume, letting that pass pick the opening button
     * label instead of the continue label.
     */
    private boolean firstOpen;
    List<PermissionItem> permissionItems = new ArrayList<>();
    boolean needBackToHome;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.parseColor("#291434"));
        }
        setContentView(LayoutIds.activityPermissionAccess);
        // Defaults to false when the extra is absent; FinishClickListener reads it to decide
        // whether to open the home screen after closing.
        needBackToHome = getIntent().getBooleanExtra("key_is_need_back_to_home_page", false);
        titleText = findViewById(ViewIds.title);
        itemContainer = findViewById(ViewIds.permissionList);
        statusIcon = findViewById(ViewIds.statusIcon);
        doneContainer = findViewById(ViewIds.doneContainer);
        tipText = findViewById(ViewIds.tipText);

        doneTextView = findViewById(ViewIds.bottomText);
        doneDivider = findViewById(ViewIds.bottomDivider);

        TextView backTextView = findViewById(ViewIds.backButton);
        backTextView.setVisibility(View.VISIBLE);
        backTextView.setTypeface(FontHolder.iconTypeface);
        backTextView.setText("L");
        backTextView.setOnClickListener(new BackClickListener(this));

        actionButton = findViewById(ViewIds.actionButton);
        actionButton.setOnClickListener(new FinishClickListener(this));

        // The legacy-flow switch picks the strategy, which in turn fixes the permission strings
        // read below.
        BasePermissionGuide guideStrategy = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this,
                CallerShowUtils.getLegacyFlow());
        List<String> guidePermissions = guideStrategy.getPermissionList();
        for (String permission : guidePermissions) {
            // Each known permission string maps to one item type; unknown strings are skipped and
            // a repeated string adds a second item, so rows follow the guide list's order.
            switch (permission) {
                case "call_ringtone_permission":
                    //请求来电铃声权限
                    permissionItems.add(new WriteSettingsItem());
                    break;
                case "autoboot_permission":
                    permissionItems.add(new AutoStartItem());
                    break;
                case "back_show_permission":
                    permissionItems.add(new BackgroundPopupItem());
                    break;
                case "dial_noti_permission":
                    permissionItems.add(new NotificationAccessItem());
                    break;
                case "show_in_lockscreen_permission":
                    permissionItems.add(new LockScreenItem());
                    break;
                case "background_protect_permission_lock":
                    permissionItems.add(new BackgroundProtectionSwitchItem());
                    break;
                case "don_not_optimize_power":
                    permissionItems.add(new PowerOptimizationItem());
                    break;
                case "install_short_cut":
                    permissionItems.add(new DesktopShortcutItem());
                    break;
                case "allow_noti_permission":
                    permissionItems.add(new NotificationItem());
                    break;
            }
        }

        // The row is added before bind so bind can give it the item's id; onResume and
        // FinishClickListener later find rows by that id.
        for (PermissionItem item : permissionItems) {
            AccessibilityItemView accessibilityItemView = new AccessibilityItemView(this);
            itemContainer.addView(accessibilityItemView);
            accessibilityItemView.bind(item);
        }
        // Records that the permission list has been shown at least once; the write happens only
        // the first time.
        if (!PermissionPrefs.getBooleanValue("permission_first_show", false)) {
            PermissionPrefs.setBooleanValue("permission_first_show", true);
        }
        firstOpen = true;
        // Cleared here so the guide launch in a later onResume happens only if accessibility is
        // reported opened after this screen was created.
        CallerShowUtils.setAccessibilityOpened(false);
    }


    @Override
    public void onBackPressed() {
        // Leaves normally only when CallerShowUtils reports every permission done; otherwise a
        // two-button exit dialog is shown and FinishDialogListener handles the choice.
        if (CallerShowUtils.checkAllPermissionDone(this)) {
            super.onBackPressed();
            return;
        }
        CallerShowUtils.showHalfAutoDialogWithButtons(getFragmentManager(), "暂不修复", "立即修复",
                StringUtils.formatWithAppLabel(StringIds.exitDialogMessage), getResources().getString(StringIds.exitDialogDetail),
                new FinishDialogListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts true and is ANDed with each refreshed row, e.g. rows done, pending, done give
        // true, false, false; an empty item list leaves it true.
        boolean allDone = true;
        for (PermissionItem item : permissionItems) {
            AccessibilityItemView accessibilityItemView = itemContainer.findViewById(item.getId());
            accessibilityItemView.refresh();
            if (allDone && accessibilityItemView.isDone()) {
                allDone = true;
            } else {
                allDone = false;
            }
        }
        // Stored on each resume so other code can read the latest result under
        // isAllPermissionDone.
        SharedPrefsUtils.putValue(this, "isAllPermissionDone", allDone);
        if (allDone) {
            doneTextView.setVisibility(View.VISIBLE);
            doneDivider.setVisibility(View.VISIBLE);
            // A configured done title wins; an empty or missing one falls back to the built-in
            // string.
            if (TextUtils.isEmpty(ShellConfig.getInstance().getDoneTitle())) {
                titleText.setText(StringIds.allPermissionsDoneTitle);
            } else {
                titleText.setText(ShellConfig.getInstance().getDoneTitle());
            }
            statusIcon.setImageResource(DrawableRes.statusDone);
            tipText.setVisibility(View.GONE);

            actionButton.setText(StringIds.actionDone);

            // Each first-time flag is written only when still false, so the value set on the first
            // completion persists.
            if (CallerShowUtils.getLegacyFlow()) {
                if (!PermissionPrefs.getBooleanValue("permission_auto_first", false)) {
                    PermissionPrefs.setBooleanValue("permission_auto_first", true);
                }
            } else {
                if (!PermissionPrefs.getBooleanValue("permission_manual_first", false)) {
                    PermissionPrefs.setBooleanValue("permission_manual_first", true);
                }
            }
            if (!PermissionPrefs.getBooleanValue("permission_finish_first", false)) {
                PermissionPrefs.setBooleanValue("permission_finish_first", true);
            }
            ShellContext.getInstance();
        } else {
            // The first pass labels the button by flow. Later passes show the continue label and,
            // in the legacy flow only, start the half-auto guide once if accessibility has been
            // reported opened since onCreate.
            if (firstOpen) {
                if (CallerShowUtils.getLegacyFlow()) {
                    actionButton.setText(StringIds.actionAutoFix);
                } else {
                    actionButton.setText(StringIds.actionManualFix);
                }
            } else {
                actionButton.setText(StringIds.actionContinueFix);
                if (CallerShowUtils.getLegacyFlow()) {
                    if (!guideLaunched && CallerShowUtils.isAccessibilityOpened()) {
                        Intent intent = new Intent(AppContextHolder.getContext(), PermissionGuideHalfAutoActivity.class);
                        // Type 9 is the list type FinishClickListener also passes for this guide
                        // outside the legacy flow.
                        intent.putExtra("permission_list_type", 9);
                        intent.putExtra("start_main_screen_when_exit", true);
                        startActivity(intent);
                        guideLaunched = true;
                    }
                }
            }
            doneTextView.setVisibility(View.GONE);
            doneDivider.setVisibility(View.GONE);
            titleText.setText(StringIds.permissionsPendingTitle);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(StringIds.permissionsPendingTip);
            statusIcon.setImageResource(DrawableRes.statusPending);
        }
        // Cleared after every resume, so only the very first onResume takes the opening-label
        // branch.
        firstOpen = false;
    }
}
