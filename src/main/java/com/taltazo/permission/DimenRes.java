package com.taltazo.permission;

/**
 * Sizes of the permission module (res/values/dimens_permission.xml).
 */
public final class DimenRes {

    public static final int guideGestureMarginLeft = R.dimen.perm_guide_gesture_margin_left;
    public static final int guide_gesture_margin_left_row_1 = R.dimen.perm_guide_gesture_margin_left_row_1;
    public static final int guide_gesture_margin_left_row_3 = R.dimen.perm_guide_gesture_margin_left_row_3;
    public static final int guide_gesture_margin_left_single = R.dimen.perm_guide_gesture_margin_left_single;
    public static final int autoBootGestureMarginLeft = R.dimen.perm_auto_boot_gesture_margin_left;
    public static final int toastGestureMarginLeft = R.dimen.perm_toast_gesture_margin_left;
    public static final int guideWidth = R.dimen.perm_guide_width;
    public static final int toast_y_offset = R.dimen.perm_toast_y_offset;
    public static final int funcBarHeight = R.dimen.perm_func_bar_height;
    public static final int titleBarHeight = R.dimen.perm_title_bar_height;
    public static final int topMargin = R.dimen.perm_top_margin;
    public static final int sideMargin = R.dimen.perm_side_margin;
    public static final int bottomPadding = R.dimen.perm_bottom_padding;
    public static final int bodyTextSize = R.dimen.perm_body_text_size;
    public static final int itemHeight = R.dimen.perm_item_height;
    public static final int itemTopMargin = R.dimen.perm_item_top_margin;
    public static final int itemMarginTop = R.dimen.perm_item_margin_top;
    public static final int itemMarginSide = R.dimen.perm_item_margin_side;
    public static final int numberTextSize = R.dimen.perm_number_text_size;
    public static final int strokeWidth = R.dimen.perm_stroke_width;
    public static final int dividerWidth = R.dimen.perm_divider_width;
    public static final int dividerHeight = R.dimen.perm_divider_height;
    public static final int dividerMarginLeft = R.dimen.perm_divider_margin_left;
    public static final int buttonHeight = R.dimen.perm_button_height;
    public static final int buttonMarginTop = R.dimen.perm_button_margin_top;
    public static final int buttonTextSize = R.dimen.perm_button_text_size;
    public static final int popupWidth = R.dimen.perm_popup_width;
    public static final int popupHeight = R.dimen.perm_popup_height;
}
