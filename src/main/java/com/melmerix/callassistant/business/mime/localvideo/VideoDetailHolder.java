/*
 * Cache of one detail page's widgets, filled once when the page view is inflated and kept in that
 * view's tag so reused views need no further lookups.
 */
package com.melmerix.callassistant.business.mime.localvideo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class VideoDetailHolder {
    public FrameLayout wrapperLayout;
    public ImageView backgroundView;
    public ImageView backButton;
    public TextView titleView;
    public CheckBox voiceCheckBox;
    public View failLayout;
    public Button wallpaperButton;
    public Button callerShowButton;
}
