/*
 * Row view for the permission guide. The constructor inflates a layout into this LinearLayout,
 * looks up five text views, and gives the action view an icon typeface, a fixed text and a color.
 * The row then shows either the action icon or an open button; both modes hide the status text.
 * The open button's listener hands the permission key to the strategy given through setStrategy,
 * so setStrategy must be called before that button can be tapped.
 */
package com.taltazo.permission;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.base.util.FontHolder;

public final class PermissionGuideItemView extends LinearLayout {

    private TextView titleView;
    private TextView summaryView;
    private TextView actionView;
    private TextView statusView;
    private TextView buttonView;
    /**
     * Package-visible so PermissionGuideItemClickListener can call runAction on it. It is null
     * until setStrategy is called.
     */
    BasePermissionGuide strategy;

    public PermissionGuideItemView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search them.
        inflate(context, LayoutIds.permissionGuideItem, this);
        titleView = (TextView) findViewById(ViewIds.titleText);
        summaryView = (TextView) findViewById(ViewIds.summaryText);
        actionView = (TextView) findViewById(ViewIds.actionIcon);
        statusView = (TextView) findViewById(ViewIds.statusText);
        buttonView = (TextView) findViewById(ViewIds.openButton);
        actionView.setTypeface(FontHolder.iconTypeface);
        actionView.setText("n");
        actionView.setTextColor(getResources().getColor(ColorRes.actionIconColor));
    }

    void setStrategy(BasePermissionGuide strategy) {
        this.strategy = strategy;
    }

    void setTitle(String title, Typeface typeface) {
        titleView.setText(title);
        titleView.setTypeface(typeface);
    }

    void setSummary(String summary) {
        summaryView.setText(summary);
    }

    void showActionView() {
        actionView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new listener, which replaces any earlier one together with its key.
     */
    void showOpenButton(final String permissionKey) {
        actionView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(new PermissionGuideItemClickListener(this, permissionKey));
    }

}
