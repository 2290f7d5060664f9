/*
 * List row that shows one permission in one of three states: open with an enable button, setup
 * with a status icon or hint, and pending with a waiting button. setPermission resolves the item
 * by name through PermissionFactory and applies the initial state. showOpen, showSetup and
 * showPending switch the state later for the same item. Each state method records its code but
 * updates the views only when a permission is set.
 */
package com.taltazo.permission.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.taltazo.permission.ColorRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.factory.PermissionFactory;
import com.taltazo.permission.utils.ColorUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class PermissionListItemLayout extends ConstraintLayout {
    private PermissionItem permission;
    /**
     * Holds 0 for open, 1 for setup and 2 for pending, written by the apply methods.
     */
    private int state = 0;
    private PermissionIconFontTextView titleIcon;
    private PermissionIconFontTextView statusIcon;
    private TextView descriptionView;
    private TextView actionButton;
    private TextView hintView;

    public PermissionListItemLayout(Context context) {
        super(context);
        // Inflates into this layout, so the lookups below find the row's child views.
        inflate(context, LayoutIds.halfAutoListItem, this);
        this.titleIcon = (PermissionIconFontTextView) this.findViewById(ViewIds.itemIcon);
        this.statusIcon = (PermissionIconFontTextView) this.findViewById(ViewIds.itemStatusIcon);
        this.descriptionView = (TextView) this.findViewById(ViewIds.itemDescription);
        this.actionButton = (TextView) this.findViewById(ViewIds.itemActionButton);
        this.hintView = (TextView) this.findViewById(ViewIds.itemHint);
    }

    public final PermissionItem getPermission() {
        return this.permission;
    }

    // state: 0 = open, 1 = setup, anything else = pending
    public final PermissionListItemLayout setPermission(String permissionName, int state) {
        // A null or empty name logs an error and returns null, leaving the previous permission and
        // views unchanged; callers that chain on the result must handle null.
        if (TextUtils.isEmpty(permissionName)) {
            Log.e("HalfAutoListItemLayout", "permission isEmpty");
            return null;
        } else {
            // The item is assigned before the state is applied because the apply methods read it.
            this.permission = PermissionFactory.createItem(permissionName);
            if (state == 0) {
                this.applyOpenState();
            } else if (state == 1) {
                this.applySetupState();
            } else {
                this.applyPendingState();
            }

            return this;
        }
    }

    /**
     * Before setPermission has run, these only record the state and leave the views untouched.
     */
    public final void showOpen() {
        this.applyOpenState();
    }

    public final void showSetup() {
        this.applySetupState();
    }

    public final void showPending() {
        this.applyPendingState();
    }

    private void applyOpenState() {
        this.state = 0;
        if (this.permission != null) {
            this.titleIcon.setText(this.permission.getIcon());
            this.titleIcon.setTextColor(this.getResources().getColor(ColorRes.defaultTextColor));
            this.statusIcon.setVisibility(View.GONE);
            this.hintView.setVisibility(View.GONE);
            this.descriptionView.setText(this.permission.getDescription());
            this.descriptionView.setTextColor(this.getResources().getColor(ColorRes.defaultTextColor));
            // Hard-coded label for the open state; the button's background and text color change
            // with it.
            this.actionButton.setText("开启");
            this.actionButton.setBackground(this.getResources().getDrawable(DrawableRes.openButtonBackground));
            this.actionButton.setVisibility(View.VISIBLE);
            this.actionButton.setTextColor(ColorUtils.getColor(ColorRes.openButtonTextColor));
        }
    }

    /**
     * Setup changes only colors and visibility; the description text, button label and background
     * stay as an earlier state left them.
     */
    private void applySetupState() {
        this.state = 1;
        if (this.permission != null) {
            this.titleIcon.setText(this.permission.getIcon());
            this.titleIcon.setTextColor(this.getResources().getColor(ColorRes.setupTextColor));
            // A glyph in the icon font, shown by the status icon.
            this.statusIcon.setText("d");
            this.statusIcon.setTextColor(ColorUtils.getColor(ColorRes.statusIconColor));
            this.descriptionView.setTextColor(this.getResources().getColor(ColorRes.setupTextColor));
            // Supported and legacy hides the hint and status and shows the button. Supported alone
            // shows the hint and status and hides the button. Legacy alone hides the status and
            // shows the button. Neither shows the status and hides the button. Both unsupported
            // branches leave the hint as it was.
            if (ShellConfig.getInstance().isSupported()) {
                if (CallerShowUtils.getLegacyFlow()) {
                    this.hintView.setVisibility(View.GONE);
                    this.statusIcon.setVisibility(View.GONE);
                    this.actionButton.setVisibility(View.VISIBLE);
                    return;
                }

                this.hintView.setVisibility(View.VISIBLE);
            } else if (CallerShowUtils.getLegacyFlow()) {
                this.statusIcon.setVisibility(View.GONE);
                this.actionButton.setVisibility(View.VISIBLE);
                return;
            }

            this.statusIcon.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.GONE);
        }
    }

    private void applyPendingState() {
        // Pending uses the same view layout as open but with the waiting label, the pending
        // background and the pending text color.
        this.state = 2;
        if (this.permission != null) {
            this.titleIcon.setText(this.permission.getIcon());
            this.titleIcon.setTextColor(ColorUtils.getColor(ColorRes.defaultTextColor));
            this.statusIcon.setVisibility(View.GONE);
            this.hintView.setVisibility(View.GONE);
            this.descriptionView.setText(this.permission.getDescription());
            this.descriptionView.setTextColor(this.getResources().getColor(ColorRes.defaultTextColor));
            this.actionButton.setText("等待开启");
            this.actionButton.setBackground(this.getResources().getDrawable(DrawableRes.pendingButtonBackground));
            this.actionButton.setVisibility(View.VISIBLE);
            this.actionButton.setTextColor(this.getResources().getColor(ColorRes.pendingTextColor));
        }
    }
}
