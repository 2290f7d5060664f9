/*
 * Permission prompt dialog built from fragment arguments. onCreateView picks one of two layouts by
 * a boolean key, fills the buttons, title, logo and description from optional keys, sends all
 * three button clicks to onClick and sets up the dialog window. onActivityCreated then fixes the
 * width. Clicks go to a PermissionDialogListener when one is set; otherwise they dismiss the
 * dialog. Cancel flags take effect only if they are set before the view is created.
 */
package com.taltazo.permission.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taltazo.base.util.FontHolder;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.DimenUtils;
import com.taltazo.permission.utils.StringUtils;

public final class PermissionDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * When null, each button simply dismisses the dialog.
     */
    PermissionDialogListener listener;
    /**
     * Private and never changed in this class, so the dialog never closes on an outside touch.
     */
    private boolean cancelableOnTouchOutside = false;
    private boolean cancelable = false;

    public final void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, when the dialog's window exists; only the width is changed, and
        // the other attributes keep their values.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = DimenUtils.dpToPx(this.getActivity(), 280.0F);
        this.getDialog().getWindow().setAttributes(params);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; this method always inflates its own view.
        super.onCreateView(inflater, container, savedInstanceState);
        boolean useFinishCheckLayout = false;
        // Missing arguments or a missing key select the regular permission layout.
        if (getArguments() != null && getArguments().containsKey("key_is_use_finish_check_layout")) {
            useFinishCheckLayout = this.getArguments().getBoolean("key_is_use_finish_check_layout");
        }

        View view;
        if (!useFinishCheckLayout) {
            view = inflater.inflate(LayoutIds.permissionDialog, container, false);
        } else {
            view = inflater.inflate(LayoutIds.finishCheckDialog, container, false);
            TextView finishTipView = (TextView) view.findViewById(ViewIds.descText);
            // In the finish-check layout this app-label text can still be replaced later by
            // key_desc_text.
            finishTipView.setText(StringUtils.formatWithAppLabel(StringIds.finishCheckDesc));
        }

        TextView buttonTextLeft = (TextView) view.findViewById(ViewIds.leftButton);
        TextView buttonTextRight = (TextView) view.findViewById(ViewIds.rightButton);
        TextView buttonViewClose = (TextView) view.findViewById(ViewIds.closeButton);
        TextView descriptionTextView = (TextView) view.findViewById(ViewIds.descText);
        PermissionIconFontTextView logoTextView = (PermissionIconFontTextView) view.findViewById(ViewIds.logoIcon);
        // The close button shows a glyph from the shared icon typeface, not plain text.
        buttonViewClose.setTypeface(FontHolder.iconTypeface);
        buttonViewClose.setText("G");
        TextView titleText = (TextView) view.findViewById(ViewIds.titleText);
        buttonTextLeft.setOnClickListener(this);
        buttonTextRight.setOnClickListener(this);
        buttonViewClose.setOnClickListener(this);
        Bundle argument = this.getArguments();
        // Every key is optional; any absent key leaves the layout's default for that view.
        if (argument != null) {
            if (argument.containsKey("button_text_left")) {
                buttonTextLeft.setText(argument.getCharSequence("button_text_left"));
            }

            if (argument.containsKey("button_text_right")) {
                buttonTextRight.setText(argument.getCharSequence("button_text_right"));
            }

            if (argument.containsKey("key_title_text")) {
                // The regular layout wraps the title in a format string resource; the finish-check
                // layout shows it as given.
                if (!useFinishCheckLayout) {
                    titleText.setText(String.format(this.getResources().getString(StringIds.dialogTitleFormat), argument.getCharSequence("key_title_text")));
                } else {
                    titleText.setText(argument.getCharSequence("key_title_text"));
                }
            }

            if (argument.containsKey("key_logo_icon")) {
                // Read with getString, so the logo must be stored as a String; getString returns
                // null for other types.
                logoTextView.setText(argument.getString("key_logo_icon"));
            }

            // The null check covers a layout without a description view.
            if (argument.containsKey("key_desc_text") && null != descriptionTextView) {
                descriptionTextView.setText(argument.getCharSequence("key_desc_text"));
            }

            if (argument.containsKey("key_desc_color") && null != descriptionTextView) {
                // The value is a color resource id, which is resolved here, not a raw color.
                descriptionTextView.setTextColor(this.getResources().getColor(argument.getInt("key_desc_color")));
            }
        }

        Dialog dialog = this.getDialog();
        // requestWindowFeature must run before the content is set, which DialogFragment does after
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        dialog.setCancelable(this.cancelable);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Together with setCancelable(false) by default, this stops the back key from closing the
        // dialog.
        dialog.setOnKeyListener(new BackKeyListener(this));
        return view;
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        // Stores the flag without calling super; onCreateView applies it, so a call after view
        // creation does not reach the live dialog.
        this.cancelable = cancelable;
    }

    @Override
    public final void onClick(View view) {
        // Views other than the three buttons are ignored.
        int id = view.getId();
        if (id == ViewIds.leftButton) {
            if (this.listener != null) {
                // With a listener set, this class does not dismiss; the listener must do it.
                this.listener.onLeftClick(this);
            } else {
                this.dismiss();
            }
        } else if (id == ViewIds.rightButton) {
            if (this.listener != null) {
                this.listener.onRightClick(this);
            } else {
                this.dismiss();
            }
        } else if (id == ViewIds.closeButton) {
            if (this.listener != null) {
                this.listener.onCloseClick(this);
            } else {
                this.dismiss();
            }
        }

    }
}
