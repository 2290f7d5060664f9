package com.privevia.assemble;

/**
 * View ids of this module's layouts; toolbar, toolbarTitle and toolbarRight also stand in every
 * activity layout that shows a title (layout include_toolbar).
 */
public final class ResourceIds {

    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbar_title;
    public static final int toolbarRight = R.id.toolbar_right;

    public static final int webView = R.id.web_view;

    public static final int titleText = R.id.title_text;
    public static final int titleDivider = R.id.title_divider;
    public static final int positiveButton = R.id.positive_button;
    public static final int negativeButton = R.id.negative_button;
    public static final int buttonDivider = R.id.button_divider;
    public static final int messageText = R.id.message_text;
    public static final int contentContainer = R.id.content_container;

    public static final int imageDialogButton = R.id.image_dialog_button;
    public static final int imageDialogImage = R.id.image_dialog_image;

    public static final int contentStub = R.id.content_stub;
    public static final int buttonStub = R.id.button_stub;
    public static final int fragmentTitle = R.id.fragment_title;
    public static final int fragmentMessage = R.id.fragment_message;
    public static final int fragmentPositiveButton = R.id.fragment_positive_button;
    public static final int fragmentNegativeButton = R.id.fragment_negative_button;
}
