package com.taltazo.permission.config2;

import com.taltazo.permission.utils.Permission;

import java.util.List;

/**
 * The module's settings that the host app fills at start-up (ShellConfig): the app's label and
 * icon, the permissions to guide, texts and switches.
 */
public interface PermissionConfig {
    String getLabel();

    PermissionConfig withAppName(String appName);

    int getAppIconRes();

    PermissionConfig withLauncherIcon();

    String getTitle();

    String getDescription();

    String getSettingsText();

    String getSettingsPackage();

    String getToastText();

    String getAllowText();

    String getEditText();

    List<Permission> getPermissions();

    List<Permission> getDefaultPermissions();

    PermissionConfig withPermissions(Permission... permissions);

    boolean isEnabled();

    String getIntentAction();

    String getIntentClass();

    String getPackageName();

    boolean isSupported();

    boolean isChecked();

    boolean isRequired();

    String getHint();

    String getCallbackUrl();

    void setCallbackUrl(String url);

    /**
     * Icon of the hint laid over OPPO and Huawei guide pictures.
     */
    int getTipIconRes();

    String getTipText();

    boolean isExtraEnabled();

    /**
     * The agreement the checklist links to (WeviewActivity), set by the host at start-up.
     */
    String getAgreementUrl();

    PermissionConfig withAgreementUrl(String url);

    // Texts and switches of the checklist and its rows. A null text makes a row use its own
    // resource; the titles of the checklist itself are the module's.
    String getDoneTitle();

    String getPendingTitle();

    String getAutoSettingTip();

    boolean isFromCallerShow();

    boolean isHintEnabled();

    String getBStatusSummary();

    String getDesktopShortcutTitle();

    String getHPermissionSummary();

    String getIPermissionTitle();

    String getIPermissionSummary();

    String getQPermissionTitle();

    String getThreePermissionTitle();
}
