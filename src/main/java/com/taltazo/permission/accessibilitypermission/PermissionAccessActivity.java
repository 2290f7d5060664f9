/*
 * Main permission list screen: it builds one row per permission named by the guide strategy,
 * re-checks the rows on every resume, and sets the header, detail text and action button label to
 * match. onActionClick reads that button label back to choose between finishing, going home, or
 * opening a setting guide. The auto_setting_success preference links runs across launches:
 * onActionClick writes it when the done label is tapped, and onResume sets it to null when a
 * continued legacy setup is still incomplete. checkAllGranted is the shared completion test and
 * also writes preferences, so each call has side effects. fromView, isFirstResume and
 * guideLaunched carry state from one resume to the next.
 */
package com.taltazo.permission.accessibilitypermission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltazo.base.util.BackgroundExecutor;
import com.taltazo.base.util.FontHolder;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.ColorRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.PermissionAccessibilityGuide;
import com.taltazo.permission.PermissionGuideHalfAutoActivity;
import com.taltazo.permission.PermissionGuideStrategyFactory;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.config.StateFlag;
import com.taltazo.permission.factory.PermissionFactory;
import com.taltazo.permission.utils.ColorUtils;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.utils.HomeIntentFactory;
import com.taltazo.permission.utils.system.SystemPropReader;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionAccessActivity extends TPBaseActivity {

    private LinearLayout itemContainer;
    private View bottomDivider;
    private TextView titleText;
    private ImageView statusIcon;
    private TextView openSettingsText;
    private TextView detailText;
    private TextView bottomText;
    TextView actionButton;
    CheckBox agreeCheckBox;
    private boolean guideLaunched;
    private boolean isFirstResume;
    /**
     * True until the end of the first onResume, so an all-done list finishes the screen only on a
     * later resume, such as a return from a settings page.
     */
    private boolean fromView = true;
    private List<PermissionItem> permissionItems = new ArrayList<>();
    private LinearLayout extraContainer;
    /**
     * Read from the launch intent, false when absent; onActionClick opens home only when it is set
     * and the done label was tapped.
     */
    boolean needBackToHome;
    private LottieAnimationView loadingAnimation;
    public static boolean isRunning;

    /**
     * When opened from the caller-show detail screen while the shell config does not mark the
     * caller-show source, the screen starts at most once, guarded by the is_first_open preference;
     * from any other context it starts every time. The check matches the caller's exact class
     * name, so a subclass of that screen takes the second path.
     */
    public static void launch(Context context) {
        Log.i("PermissionRoute", context.getClass().getName());
        String fatherActivity = context.getClass().getName();
        boolean fromCallerShowActivity = ShellConfig.getInstance().isFromCallerShow();
        if(fatherActivity.equals("com.taltazo.module_callershow.showdetail.ShowDetailActivity")&&!fromCallerShowActivity){
            if(!PermissionPrefs.getBooleanValue("is_first_open",false)){
                PermissionPrefs.setBooleanValue("is_first_open",true);
                Intent permissionAccessActivity = new Intent(context, PermissionAccessActivity.class);
                context.startActivity(permissionAccessActivity);
            }
        }else {
            Intent permissionAccessActivity = new Intent(context, PermissionAccessActivity.class);
            context.startActivity(permissionAccessActivity);
        }
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ColorUtils.getColor(ColorRes.statusBar));
        }
        setContentView(LayoutIds.activityPermissionAccess);
        needBackToHome = getIntent().getBooleanExtra("key_is_need_back_to_home_page", false);
        titleText = findViewById(ViewIds.title);
        itemContainer = findViewById(ViewIds.permissionList);
        statusIcon = findViewById(ViewIds.statusIcon);
        detailText = findViewById(ViewIds.detailText);

        bottomText = findViewById(ViewIds.bottomText);
        bottomDivider = findViewById(ViewIds.bottomDivider);
        loadingAnimation = findViewById(ViewIds.loadingAnimation);

        TextView backTextView = findViewById(ViewIds.backButton);
        backTextView.setVisibility(View.VISIBLE);
        backTextView.setTypeface(FontHolder.iconTypeface);
        backTextView.setText("L");
        backTextView.setOnClickListener(new PermissionAccessBackListener(this));

        // Logs the ROM version property read according to the manufacturer, compared without case;
        // other manufacturers log nothing after the prefix.
        Log.i("PermissionRoute", "rom_version:" + (Build.MANUFACTURER.equalsIgnoreCase("vivo") ? SystemPropReader.get("ro.vivo.os.version") :
                (Build.MANUFACTURER.equalsIgnoreCase("oppo") ? SystemPropReader.get("ro.build.version.opporom") :
                        (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") ? SystemPropReader.get("ro.miui.ui.version.name") :
                                (Build.MANUFACTURER.equalsIgnoreCase("huawei") ? SystemPropReader.get("ro.build.version.emui") : "")))));
        // Rows are built before the listeners below are attached, and onResume depends on them
        // being in itemContainer.
        populateItems();

        extraContainer = findViewById(ViewIds.extraContainer);
        openSettingsText = findViewById(ViewIds.openSettingsText);
        agreeCheckBox = findViewById(ViewIds.agreeCheckBox);
        openSettingsText.setOnClickListener(new AgreementClickListener(this));

        actionButton = findViewById(ViewIds.actionButton);
        actionButton.setOnClickListener(new AgreeClickListener(this));

        if (!PermissionPrefs.getBooleanValue("permission_first_show", false)) {
            PermissionPrefs.setBooleanValue("permission_first_show", true);
        }
        // Reset on each creation; onPause and onActionClick log success only when something has
        // set it since.
        StateFlag.getInstance().reset();
        isFirstResume = true;
        CallerShowUtils.setAccessibilityOpened(false);
        Log.i("PermissionRoute", "Main entry start");
        // Queued after the views and items exist, on the IO thread type.
        BackgroundExecutor.execute(new RefreshTask(this), BackgroundExecutor.ThreadType.IO);
    }

    /**
     * Index i serves both the item list and the guide list. The tag on each row is the permission
     * string the item was made from only if PermissionFactory returns items in the same order, and
     * the loop needs no more items than strings.
     */
    private void populateItems() {

        BasePermissionGuide guideStrategy = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this,
                CallerShowUtils.getLegacyFlow());

        List<String> guidePermissions = guideStrategy.getPermissionList();
        permissionItems.addAll(PermissionFactory.createStrategies(guidePermissions));
        for (int i = 0; i < permissionItems.size(); i++) {
            AccessibilityItemView accessibilityItemView = new AccessibilityItemView(this);
            itemContainer.addView(accessibilityItemView);
            // bind stamps the item id on the row, which every later lookup through
            // itemContainer.findViewById relies on.
            accessibilityItemView.bind(permissionItems.get(i));
            //添加自定义字段
            accessibilityItemView.setTag(guideStrategy.getPermissionList().get(i));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same running AND as checkAllGranted, but each row is refreshed first and the dialer-row
        // preference resets are not applied.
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
        SharedPrefsUtils.putValue(this, "isAllPermissionDone", allDone);

        if (allDone) {
            Log.i("PermissionRoute", "isAllPermissionDone:" + allDone);
            boolean fromCallerShowActivity = ShellConfig.getInstance().isFromCallerShow();
            Log.i("PermissionRoute", "isFromView:" + fromView);
            // finish only schedules the close, so the label and text updates below still run in
            // this pass.
            if (!fromCallerShowActivity) {
                if (!fromView) {
                    finish();
                }
            }
        }

        // Rows are refreshed again so the hint state is current. A row whose hint is visible gets
        // itemClickListener, and such a row is granted, outside the legacy flow, with hints
        // enabled.
        for (PermissionItem item : permissionItems) {
            AccessibilityItemView accessibilityItemView = itemContainer.findViewById(item.getId());
            accessibilityItemView.refresh();
            boolean isReset = accessibilityItemView.isHintVisible();
            Log.i("PermissionRoute", "isReset:" + isReset);
            if (isReset) {
                accessibilityItemView.setOnClickListener(itemClickListener);
            }
        }
        if (allDone) {
            Log.i("PermissionRoute", "isAllPermissionDone:" + allDone);
            bottomText.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            if (TextUtils.isEmpty(ShellConfig.getInstance().getDoneTitle())) {
                titleText.setText(StringIds.allPermissionsDoneTitle);
            } else {
                titleText.setText(ShellConfig.getInstance().getDoneTitle());
            }
            statusIcon.setImageResource(DrawableRes.statusDone);

            // When auto_setting_success is empty, the done label needs a full check plus either
            // the default-dialer role or the Huawei manager. Otherwise the detail text shows with
            // a check-again or manual-check label by flow; note that checkAllGranted writes
            // preferences here too.
            if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))) {
                detailText.setVisibility(View.GONE);
                if (checkAllGranted() && (BasePermissionGuide.isDefaultDialer() || DeviceUtil.isHuaweiManagerInstalled())) {
                    actionButton.setText(StringIds.actionDone);
                } else {
                    if (CallerShowUtils.getLegacyFlow()) {
                        detailText.setVisibility(View.VISIBLE);
                        actionButton.setText(StringIds.actionCheckAgain);
                    } else {
                        detailText.setVisibility(View.VISIBLE);
                        actionButton.setText(StringIds.actionManualCheck);
                    }
                }
            } else {
                // With a stored value, the legacy flow shows done only when checkAllGranted
                // passes; the manual flow always asks for a manual check.
                if (CallerShowUtils.getLegacyFlow()) {
                    if (checkAllGranted()) {
                        detailText.setVisibility(View.GONE);
                        actionButton.setText(StringIds.actionDone);
                    } else {
                        detailText.setVisibility(View.VISIBLE);
                        actionButton.setText(StringIds.actionCheckAgain);
                    }
                } else {
                    detailText.setVisibility(View.VISIBLE);
                    actionButton.setText(StringIds.actionManualCheck);
                }
            }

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
        } else {
            // On the first resume the button offers auto setup, check again or manual setup,
            // depending on the flow and the stored value.
            if (isFirstResume) {
                if (CallerShowUtils.getLegacyFlow()) {
                    if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))) {
                        detailText.setVisibility(View.VISIBLE);
                        detailText.setText(ShellConfig.getInstance().getAutoSettingTip());
                        actionButton.setText(StringIds.actionAutoFix);
                    } else {
                        detailText.setVisibility(View.VISIBLE);
                        actionButton.setText(StringIds.actionCheckAgain);
                    }
                } else {
                    detailText.setVisibility(View.GONE);
                    actionButton.setText(StringIds.actionManualFix);
                }
            } else {
                if (CallerShowUtils.getLegacyFlow()) {
                    // Later resumes act only in the legacy flow and only once, and only if
                    // CallerShowUtils reports accessibility opened (cleared in onCreate). Then an
                    // incomplete check sets auto_setting_success to null, and the half-auto guide
                    // starts with no list type extra.
                    if (!guideLaunched && CallerShowUtils.isAccessibilityOpened()) {
                        detailText.setVisibility(View.GONE);
                        actionButton.setText(StringIds.actionContinueFix);
                        if(!checkAllGranted()){
                            PermissionPrefs.setStringValue("auto_setting_success",null);
                        }
                        startActivity(new Intent(AppContextHolder.getContext(), PermissionGuideHalfAutoActivity.class));
                        guideLaunched = true;
                    }
                }
            }
            bottomText.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            titleText.setText(ShellConfig.getInstance().getPendingTitle());
            statusIcon.setImageResource(DrawableRes.statusPending);
        }
        // Both flags drop after the first resume, so the first-resume label branch and the
        // fromView guard apply just once per creation.
        fromView = false;
        isFirstResume = false;
    }

    /**
     * Computes completion while skipping the dialer row, matched by its title string. It only
     * logs, and only when everything else is done, StateFlag is set and the screen was not opened
     * from caller show.
     */
    @Override
    protected void onPause() {
        super.onPause();
        boolean fromCallerShowActivity = ShellConfig.getInstance().isFromCallerShow();
        boolean allDone = true;
        for (PermissionItem item : permissionItems) {
            AccessibilityItemView accessibilityItemView = itemContainer.findViewById(item.getId());
            if (TextUtils.equals(accessibilityItemView.getLabel(), getString(StringIds.dialerPermissionTitle))) {
                continue;
            }
            if (allDone && accessibilityItemView.isDone()) {
                allDone = true;
            } else {
                allDone = false;
            }

        }
        if (allDone && StateFlag.getInstance().isSet() && !fromCallerShowActivity) {
            Log.i("PermissionRoute", "permission quit with success");
        }
    }

    /**
     * The dialer row is found by comparing its label with the dialer title. When the app is
     * neither the default dialer nor has the Huawei manager present, that row resets three stored
     * dialer flags to false before its own done state joins the AND. The result is saved under
     * isAllPermissionDone and returned; an empty list returns true.
     */
    final boolean checkAllGranted() {
        boolean allDone = true;
        for (PermissionItem item : permissionItems) {
            AccessibilityItemView accessibilityItemView = itemContainer.findViewById(item.getId());
            if (TextUtils.equals(accessibilityItemView.getLabel(), getString(StringIds.dialerPermissionTitle))) {
                if (BasePermissionGuide.isDefaultDialer()) {
                } else if (DeviceUtil.isHuaweiManagerInstalled()) {
                } else {
                    PermissionPrefs.setBooleanValue("setted_system_dialing_permission", false);
                    PermissionPrefs.setBooleanValue("done_setted_system_dialing_permission", false);
                    SharedPrefsUtils.putValue(this, "done_setted_half_autosystem_dialing_permission", false);
                }
            }
            if (allDone && accessibilityItemView.isDone()) {
                allDone = true;
            } else {
                allDone = false;
            }
            Log.e("permission_list", "permission_list:" + accessibilityItemView.getLabel() + "," + accessibilityItemView.isDone());
        }
        SharedPrefsUtils.putValue(this, "isAllPermissionDone", allDone);
        Log.e("permission_list", "permission_list:done" + BasePermissionGuide.isDefaultDialer());
        return allDone;
    }

    // 底部按钮：全部完成时结束页面，否则进入权限设置引导
    final void onActionClick() {
        // Acts on the label onResume last set, compared after trimming to the resource text. Done
        // records auto_setting_success as one and may open home, manual check opens the half-auto
        // guide with list type 7, and every all-granted path then finishes.
        if (checkAllGranted()) {
            if (StateFlag.getInstance().isSet()) {
                Log.i("PermissionRoute", "permission quit with success");
            }
            if (actionButton.getText().toString().trim().equals(getResources().getString(StringIds.actionDone))) {
                PermissionPrefs.setStringValue("auto_setting_success", "one");
                if (needBackToHome) {
                    startActivity(HomeIntentFactory.create(this));
                }
            }
            if (actionButton.getText().toString().trim().equals(getResources().getString(StringIds.actionManualCheck))) {
                Intent intent = new Intent(this, PermissionGuideHalfAutoActivity.class);
                intent.putExtra("permission_list_type", 7);
                intent.putExtra("start_main_screen_when_exit", true);
                startActivity(intent);
            }
            finish();
            return;
        }
        // Reached only when some row is pending; the click is recorded before opening the
        // accessibility guide in the legacy flow, or the half-auto guide otherwise.
        PermissionPrefs.setBooleanValue("permission_click_set", true);
        if (CallerShowUtils.getLegacyFlow()) {
            Intent intent = new Intent(this, PermissionAccessibilityGuide.class);
            intent.putExtra("from", "callog");
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, PermissionGuideHalfAutoActivity.class);
        intent.putExtra("permission_list_type", 7);
        intent.putExtra("start_main_screen_when_exit", true);
        startActivity(intent);
    }

    /**
     * Built at construction time with this activity, and attached in onResume only to rows that
     * show a hint.
     */
    View.OnClickListener itemClickListener = new ItemClickListener(this);

}
