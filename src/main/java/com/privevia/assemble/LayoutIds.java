package com.privevia.assemble;

/**
 * Layouts of this module.
 */
public final class LayoutIds {

    public static final int activityH5Webview = R.layout.activity_h5_webview;

    public static final int customDialog = R.layout.assemble_custom_dialog;

    public static final int imageDialog = R.layout.assemble_image_dialog;

    public static final int fragmentDialog = R.layout.assemble_fragment_dialog;

    public static final int fragmentContent = R.layout.assemble_fragment_content;

    public static final int fragmentTitledContent = R.layout.assemble_fragment_titled_content;

    public static final int fragmentOneButton = R.layout.assemble_fragment_one_button;

    public static final int fragmentTwoButtons = R.layout.assemble_fragment_two_buttons;

    public static final int webviewProgressBar = R.layout.assemble_webview_progress_bar;
}
