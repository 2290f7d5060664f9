/*
 * Plain holder for the child views of one call-show page, filled once after inflation by
 * ShowPagerAdapter and kept as the root view's tag so a reused view needs no new lookups.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaren.lib.view.LikeView;

public final class ShowViewHolder {
    public FrameLayout videoWrapper;
    public TextView titleView;
    public ImageView backView;
    public CheckBox voiceBox;
    public ImageView backgroundView;
    public Button setButton;
    public LikeView likeView;
    public View loadFailView;
}
