package com.taltazo.permission;

/**
 * Layouts of the permission module. Names that share a file show the same views (the
 * pictures behind them are set by the code).
 */
public final class LayoutIds {

    // guide pictures with the app over them (views/**)
    public static final int permissionOpenToastLayout = R.layout.perm_open_toast;
    public static final int permissionIconWithPointLayout = R.layout.perm_icon_with_point;
    public static final int trustPermissionStepLayout = R.layout.perm_trust_step;
    public static final int primaryLogoNameLayout1 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout2 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout3 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout4 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout5 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout6 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout7 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout8 = R.layout.perm_hint_logo_name;
    public static final int primaryLogoNameLayout9 = R.layout.perm_hint_logo_name;
    public static final int secondaryLogoNameLayout1 = R.layout.perm_hint_logo_name;
    public static final int secondaryLogoNameLayout2 = R.layout.perm_hint_logo_name;
    public static final int secondaryLogoNameLayout3 = R.layout.perm_hint_logo_name;
    public static final int secondaryLogoNameLayout4 = R.layout.perm_hint_logo_name;
    public static final int secondaryLogoOnlyLayout = R.layout.perm_hint_logo_only;
    public static final int secondaryNameOnlyLayout = R.layout.perm_hint_name_only;
    public static final int oppo_1107_step2 = R.layout.perm_layout_oppo_1107_step2;
    public static final int oppo_autoboot = R.layout.perm_layout_oppo_autoboot;
    public static final int oppo_background_protection = R.layout.perm_layout_oppo_background_protection;
    public static final int oppo_colors_autoboot = R.layout.perm_layout_oppo_colors_autoboot;
    public static final int oppo_colors_open_notification = R.layout.perm_layout_oppo_colors_open_notification;
    public static final int oppo_mask_autoboot = R.layout.perm_layout_oppo_mask_autoboot;
    public static final int oppo_mask_background = R.layout.perm_layout_oppo_mask_background;
    public static final int oppo_toast_step_three = R.layout.perm_layout_oppo_toast_step_three;
    public static final int oppo_trust_permission_step_two = R.layout.perm_layout_oppo_trust_permission_step_two;
    public static final int oppo_v20_mask_autoboot = R.layout.perm_layout_oppo_v20_mask_autoboot;
    public static final int oppo_v20_mask_background = R.layout.perm_layout_oppo_v20_mask_background;
    public static final int samsung_7_boot_three = R.layout.perm_layout_samsung_7_boot_three;
    public static final int samsung_app_detail_step_two = R.layout.perm_layout_samsung_app_detail_step_two;
    public static final int samsung_background_permission = R.layout.perm_layout_samsung_background_permission;
    public static final int samsung_boot_three = R.layout.perm_layout_samsung_boot_three;
    public static final int samsung_note4_boot_three = R.layout.perm_layout_samsung_note4_boot_three;
    public static final int samsung_power_three = R.layout.perm_layout_samsung_power_three;
    public static final int samsung_toast_two = R.layout.perm_layout_samsung_toast_two;
    public static final int ztePermissionBackground = R.layout.perm_layout_zte_background;
    public static final int ztePermissionTutorialOne = R.layout.perm_layout_zte_tutorial_one;
    public static final int ztePermissionV6Auto = R.layout.perm_layout_zte_v6_auto;
    public static final int ztePermissionV6TrustTwo = R.layout.perm_layout_zte_v6_trust_two;
    public static final int ztePermissionV7Auto = R.layout.perm_layout_zte_v7_auto;
    public static final int ztePermissionWhiteList = R.layout.perm_layout_zte_white_list;
    public static final int vivo_icon_open_blue = R.layout.perm_vivo_guide_icon;
    public static final int vivo_auto_icon_open_blue = R.layout.perm_vivo_guide_icon;
    public static final int vivo_software_point_num = R.layout.perm_vivo_guide_icon;
    public static final int vivo_toast_two = R.layout.perm_vivo_guide_icon;
    public static final int vivoPermissionTrust = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionTrustThree = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionTrustFour = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionV1Auto = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionV1Trust = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionWhiteList = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionV3Shortcut = R.layout.perm_vivo_app_row;
    public static final int vivoPermissionBackprotectStep2 = R.layout.perm_vivo_app_row;

    // half-auto dialogs and list row (widget/)
    public static final int permissionDialog = R.layout.perm_permission_dialog;
    public static final int finishCheckDialog = R.layout.perm_finish_check_dialog;
    public static final int halfAutoListItem = R.layout.perm_half_auto_list_item;

    // title bar and dialog frame (com.taltazo.base.ui)
    public static final int funcBarSecondary = R.layout.perm_func_bar_secondary;
    public static final int baseDialog = R.layout.perm_base_dialog;

    // guide screens of the device strategies
    public static final int outerPermission = R.layout.perm_outer_permission;
    public static final int outerTwoStep = R.layout.perm_outer_two_step;
    public static final int outerGuideRow = R.layout.perm_outer_row;
    public static final int activity_vivo_guild = R.layout.perm_activity_vivo_guild;
    public static final int vivo_back_show_toast = R.layout.perm_vivo_back_show_toast;
    public static final int autoBootGuide = R.layout.perm_guide_auto_boot;
    public static final int toastGuide = R.layout.perm_guide_toast;
    public static final int toastGuideSec22 = R.layout.perm_guide_toast_sec22;
    public static final int toastGuideSec22New = R.layout.perm_guide_toast_sec22_new;
    public static final int toastGuideSec41 = R.layout.perm_guide_toast_sec41;
    public static final int rubbishCleanGuide = R.layout.perm_guide_rubbish_clean;
    public static final int powerManagerGuide = R.layout.perm_guide_picture_hint;
    public static final int white_list_guide_stub = R.layout.perm_guide_picture_hint;
    public static final int backgroundProtectGuide = R.layout.perm_guide_background_protect;
    public static final int huaweiGeneralGuide = R.layout.perm_guide_huawei_general;
    public static final int pictureHintGuide = R.layout.perm_guide_picture_hint;
    public static final int toastNotificationGuide = R.layout.perm_guide_toast_notification;
    public static final int activityPermissionAccess = R.layout.perm_activity_permission_access;
    public static final int itemAccessibilityPermission = R.layout.perm_item_accessibility_permission;
    public static final int activityHalfAuto = R.layout.perm_activity_half_auto;
    public static final int guideItem = R.layout.perm_guide_item;
    public static final int guideStep = R.layout.perm_guide_step;
    public static final int dialogContent = R.layout.perm_dialog_content;
    public static final int itemLayout = R.layout.perm_item_layout;
    public static final int permissionGuideItem = R.layout.perm_permission_guide_item;
    public static final int webviewActivity = R.layout.perm_webview_activity;
    public static final int DIALOG_SUCCESS = R.layout.perm_dialog_success;
    public static final int guideRowLayout = R.layout.perm_guide_row;
    public static final int samsungGuide = R.layout.perm_samsung_guide;
    public static final int accessibilityGuide = R.layout.perm_accessibility_guide;
}
