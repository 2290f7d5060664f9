/*
 * Holds permission-guide settings behind the PermissionConfig interface as a lazily created
 * singleton. Some calls store the app name, launcher icon, permission list, agreement URL and
 * callback URL, and most getters return stored fields. Other getters return fixed null or false
 * values or look up string resources through AppContextHolder. withPermissions keeps the list free
 * of duplicates, with TOAST at the front and TRUST_APP at the end. Fields that nothing in this
 * class assigns keep their initial values.
 */
package com.taltazo.permission.config;

import android.util.Log;

import com.taltazo.base.log.Logger;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.config2.PermissionConfig;
import com.taltazo.permission.utils.Permission;
import com.bluliondotcn.phone_caller_show.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide configuration; the with methods return this for chaining.
 */
public final class ShellConfig implements PermissionConfig{

    /**
     * Log tag used by the constructor and withAppName.
     */
    public static final String TAG = "a";

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PermissionConfig instance;

    /**
     * Built by withPermissions, and getPermissions returns this same list rather than a copy, so a
     * caller's edits change it.
     */
    private List<Permission> permissions = new ArrayList<>();
    private List<Permission> defaultPermissions = new ArrayList<>();
    private boolean enabled = false;
    private boolean supported = false;
    private boolean checked = false;
    /**
     * The only flag that starts true, so isRequired reports true while the other boolean getters
     * report false.
     */
    private boolean required = true;
    private boolean dialogEnabled = false;
    private boolean rationaleEnabled = false;

    private String appName;
    private int iconRes;
    private String title;
    private String message;
    private String detail;

    private String settingsPackage;
    private String toastText;
    private String allowText;
    private String editText;
    private String intentAction;
    private String intentClass;
    private String packageName;
    /**
     * Starts empty rather than null, so getHint returns a non-null string.
     */
    private String customText = "";

    private String callbackUrl;
    private String agreementUrl;

    private int tipIconRes;
    private String tipText;
    private boolean extraEnabled = false;


    private ShellConfig() {
        Log.i(TAG, "ConfigHandler init");
    }

    /**
     * The unlocked first test keeps later calls lock-free. The second test inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static PermissionConfig getInstance() {

        if (instance == null){
            synchronized (ShellConfig.class){
                if (instance ==null){
                    instance = new ShellConfig();
                }
            }
        }

        return instance;
    }

    @Override
    public String getLabel() {
        return this.appName;
    }

    @Override
    public PermissionConfig withAppName(String appName) {
        Logger.log(TAG, "setAppName appName=[%s]", appName);
        this.appName = appName;
        return this;
    }

    @Override
    public int getAppIconRes() {
        return this.iconRes;
    }

      @Override
    public PermissionConfig withLauncherIcon() {
        // Uses the app's launcher drawable, and getAppIconRes returns 0 until this is called.
        this.iconRes = R.drawable.ic_launcher;
        return this;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDescription() {
        return this.message;
    }

    @Override
    public String getSettingsText() {
        return this.detail;
    }

    @Override
    public String getSettingsPackage() {
        return this.settingsPackage;
    }

    @Override
    public String getToastText() {
        return this.toastText;
    }

    @Override
    public String getAllowText() {
        return this.allowText;
    }

    @Override
    public String getEditText() {
        return this.editText;
    }

    @Override
    public List<Permission> getPermissions() {
        return this.permissions;
    }

    @Override
    public List<Permission> getDefaultPermissions() {
        return this.defaultPermissions;
    }

    @Override
    public PermissionConfig withPermissions(Permission... perms) {
        // Permissions already in the list are skipped, so repeated calls add nothing twice. TOAST
        // is inserted at index 0, and the others keep the order of the calls.
        for (int index = 0; index < perms.length; ++index) {
            Permission permission = perms[index];

            if (!this.permissions.contains(permission)) {
                if (permission.equals(Permission.TOAST)) {
                    this.permissions.add(0, permission);
                } else {
                    this.permissions.add(permission);
                }
            }
        }

        // TRUST_APP 始终排在最后
        if (this.permissions.contains(Permission.TRUST_APP)) {
            // Moving TRUST_APP after each call keeps it last even when later calls append more.
            // For example, with [TOAST, X, TRUST_APP], withPermissions(Y) first gives [TOAST, X,
            // TRUST_APP, Y] and then [TOAST, X, Y, TRUST_APP].
            this.permissions.remove(Permission.TRUST_APP);
            this.permissions.add(Permission.TRUST_APP);
        }

        return this;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getIntentAction() {
        return this.intentAction;
    }

    @Override
    public String getIntentClass() {
        return this.intentClass;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public boolean isSupported() {
        return this.supported;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    @Override
    public String getHint() {
        return this.customText;
    }

    @Override
    public String getCallbackUrl() {
        return this.callbackUrl;
    }

  @Override
    public void setCallbackUrl(String url) {
        // The value stored here is read by getCallbackUrl; getLabel reads the value set by withAppName.
        this.callbackUrl = url;
    }

    @Override
    public int getTipIconRes() {
        return this.tipIconRes;
    }

    @Override
    public String getTipText() {
        return this.tipText;
    }

    @Override
    public boolean isExtraEnabled() {
        return this.extraEnabled;
    }

    @Override
    public String getAgreementUrl() {
        return this.agreementUrl;
    }

    /**
     * Stored as given; getAgreementUrl returns null until this is called.
     */
    @Override
    public PermissionConfig withAgreementUrl(String url) {
        this.agreementUrl = url;
        return this;
    }

    /**
     * This and the other fixed getters below have no backing field, so no setter changes what they
     * return.
     */
    @Override
    public String getDoneTitle() {
        return null;
    }

    @Override
    public String getPendingTitle() {
        // Looked up on each call through AppContextHolder's context instead of being stored in a
        // field.
        return AppContextHolder.getContext().getString(StringIds.permissionsPendingTitle);
    }

    @Override
    public String getAutoSettingTip() {
        return AppContextHolder.getContext().getString(StringIds.permissionsPendingTip);
    }

    @Override
    public boolean isFromCallerShow() {
        return false;
    }

    @Override
    public boolean isHintEnabled() {
        return false;
    }

    @Override
    public String getBStatusSummary() {
        return null;
    }

    @Override
    public String getDesktopShortcutTitle() {
        return null;
    }

    @Override
    public String getHPermissionSummary() {
        return null;
    }

    @Override
    public String getIPermissionTitle() {
        return null;
    }

    @Override
    public String getIPermissionSummary() {
        return null;
    }

    @Override
    public String getQPermissionTitle() {
        return null;
    }

    @Override
    public String getThreePermissionTitle() {
        return null;
    }
}
