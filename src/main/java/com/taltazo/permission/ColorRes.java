package com.taltazo.permission;

/**
 * Colours of the permission module (res/values/colors_permission.xml).
 */
public final class ColorRes {

    public static final int titleColor = R.color.perm_title_color;
    public static final int subtitleColor = R.color.perm_subtitle_color;
    public static final int textColor = R.color.perm_text_color;
    public static final int bodyTextColor = R.color.perm_body_text_color;
    public static final int defaultTextColor = R.color.perm_default_text_color;
    public static final int actionIconColor = R.color.perm_action_icon_color;
    public static final int arrowInactive = R.color.perm_arrow_inactive;
    public static final int divider = R.color.perm_divider;
    public static final int dividerColor = R.color.perm_divider_color;
    public static final int highlight = R.color.perm_highlight;
    public static final int highlightColor = R.color.perm_highlight_color;
    public static final int progressHighlight = R.color.perm_progress_highlight;
    public static final int linkColor = R.color.perm_link_color;
    public static final int pageBackground = R.color.perm_page_background;
    public static final int itemDoneIcon = R.color.perm_item_done_icon;
    public static final int itemDoneText = R.color.perm_item_done_text;
    public static final int itemPendingIcon = R.color.perm_item_pending_icon;
    public static final int itemPendingText = R.color.perm_item_pending_text;
    public static final int openButtonTextColor = R.color.perm_open_button_text_color;
    public static final int setupTextColor = R.color.perm_setup_text_color;
    public static final int pendingTextColor = R.color.perm_pending_text_color;
    public static final int statusIconColor = R.color.perm_status_icon_color;
    public static final int statusBar = R.color.perm_status_bar;
    public static final int statusBarColor = R.color.perm_status_bar_color;
    public static final int TITLE_COLOR = titleColor;
}
