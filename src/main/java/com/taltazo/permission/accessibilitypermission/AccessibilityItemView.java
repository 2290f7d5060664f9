/*
 * Shows one permission row (a glyph, a title, a status glyph and an optional hint) for a
 * PermissionItem. The owning activity creates the view, adds it to its list container and calls
 * bind. bind stamps the item's id on the view, so the activity can later find the row with
 * findViewById(item.getId()) and call refresh on each resume. isDone, getLabel and isHintVisible
 * then report on the bound item and on the last refresh.
 */
package com.taltazo.permission.accessibilitypermission;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.ColorRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.ColorUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.widget.PermissionIconFontTextView;

public final class AccessibilityItemView extends RelativeLayout{

    private PermissionIconFontTextView iconView;
    private TextView titleView;
    private PermissionIconFontTextView actionIcon;
    private TextView hintView;
    private PermissionItem item;
    /**
     * Read once in the constructor, so a later change to the shell config reaches only rows
     * created afterwards.
     */
    private Boolean showHint;

    public AccessibilityItemView(Context context) {
        super(context);
        inflate(getContext(), LayoutIds.itemAccessibilityPermission, this);
        iconView = findViewById(ViewIds.itemIcon);
        titleView = findViewById(ViewIds.itemTitle);
        actionIcon = findViewById(ViewIds.itemActionIcon);
        hintView = findViewById(ViewIds.itemHint);

        showHint = ShellConfig.getInstance().isHintEnabled();
    }

    /**
     * Must run before refresh, isDone or getLabel, since they all read item; it ends by calling
     * refresh so the row starts in the matching state.
     */
    public final void bind(PermissionItem item) {
        setId(item.getId());
        iconView.setText(item.getIcon());
        titleView.setText(item.getTitle());
        this.item = item;
        refresh();
    }

    public final void refresh() {
        if (item.isGranted()) {
            titleView.setTextColor(getResources().getColor(ColorRes.itemDoneText));
            iconView.setTextColor(ColorUtils.getColor(ColorRes.itemDoneText));
            actionIcon.setText("d");
            actionIcon.setTextColor(ColorUtils.getColor(ColorRes.itemDoneIcon));
            // The hint appears only for a granted item outside the legacy flow when showHint is
            // on; every other case hides it.
            if (CallerShowUtils.getLegacyFlow()) {
                hintView.setVisibility(GONE);
            } else {
                if (showHint) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }
        } else {
            titleView.setTextColor(getResources().getColor(ColorRes.itemPendingText));
            iconView.setTextColor(ColorUtils.getColor(ColorRes.itemPendingText));
            actionIcon.setText("c");
            actionIcon.setTextColor(ColorUtils.getColor(ColorRes.itemPendingIcon));
            hintView.setVisibility(View.GONE);
        }
    }

    public final boolean isDone() {
        return item.isGranted();
    }

    public final String getLabel() {
        return item.getTitle();
    }
    
    public final boolean isHintVisible() {
        return hintView.getVisibility() == View.VISIBLE;
    }

}
