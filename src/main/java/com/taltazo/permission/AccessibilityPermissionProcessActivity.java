package com.taltazo.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

import java.util.List;

/**
 * The older auto-fix screen (PermissionGuideMainActivity routes to it with accessibility): its
 * button starts the accessibility guide until every permission of the device's strategy is done;
 * back asks before leaving. Nothing in the app starts it.
 */
@Deprecated
public class AccessibilityPermissionProcessActivity extends TPBaseActivity {
    final String TAG = "AccessibilityProcess";
    List<String> permissionList;
    BasePermissionGuide permissionChecker;
    /**
     * True from the guide's start until this screen is back, so that one guide runs at a time.
     */
    boolean autoSettingRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPermissionAccess);
        permissionChecker = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, true);
        permissionList = permissionChecker.getPermissionList();
        ((TextView) findViewById(ViewIds.title)).setText(StringIds.permissionsPendingTitle);
        findViewById(ViewIds.backButton).setOnClickListener(new AccessibilityBackClickListener(this));
        TextView actionButton = findViewById(ViewIds.actionButton);
        actionButton.setText(StringIds.actionAutoFix);
        actionButton.setOnClickListener(new AccessibilityProcessActionListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoSettingRunning = false;
    }

    @Override
    public void onBackPressed() {
        if (permissionChecker.areAllPermissionsDone(permissionList)) {
            super.onBackPressed();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, 0);
        View content = LayoutInflater.from(this).inflate(LayoutIds.dialogContent, null);
        ((TextView) content.findViewById(ViewIds.dialogMessage))
                .setText(StringUtils.formatWithAppLabel(StringIds.exitDialogMessage));
        content.findViewById(ViewIds.dialogConfirm).setOnClickListener(new AccessibilityGuideClickListener(this, dialog));
        content.findViewById(ViewIds.dialogCancel).setOnClickListener(new AccessibilityProcessCancelListener(this, dialog));
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * From the leave dialog: the guide starts afresh, so the service is to be turned on again.
     */
    static void prepareGuide(AccessibilityPermissionProcessActivity activity) {
        CallerShowUtils.setAccessibilityOpened(false);
        startGuide(activity);
    }

    static void startGuide(AccessibilityPermissionProcessActivity activity) {
        activity.autoSettingRunning = true;
    }
}
