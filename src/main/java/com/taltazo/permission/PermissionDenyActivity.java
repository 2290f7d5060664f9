/*
 * Shows a non-dismissable-by-touch dialog explaining a permission denial, with the reason text
 * chosen from the "extra_permission_denial_type" intent extra. The confirm button, dismissal and
 * cancellation are each handed to their own listener holding this activity, and the confirm
 * listener also receives the denial flag and the dialog.
 */
package com.taltazo.permission;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.TPBaseActivity;

@Deprecated
public class PermissionDenyActivity extends TPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, which reaches the throwing case below, so
        // callers must always set it; values 1 to 3 pick a reason, and any other value leaves the
        // reason empty.
        int denialFlag = getIntent().getIntExtra("extra_permission_denial_type", 0);
        String denialReason = "";
        switch (denialFlag) {
            case 1:
                denialReason = getString(R.string.permission_denial_reason_type_one);
                break;
            case 2:
                denialReason = getString(R.string.permission_denial_reason_type_two);
                break;
            case 3:
                denialReason = getString(R.string.permission_denial_reason_type_three);
                break;
            case 0:
                throw new IllegalArgumentException();
        }
        CommonDialog dialog = new CommonDialog(this, 0);
        // denialReason is passed into the message format and also appended to it, so both copies
        // are parsed by Html.fromHtml.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_permission_denial, null);
        dialog.setContentView(content);

        ((TextView) content.findViewById(R.id.permission_denial_text)).setText(Html.fromHtml(getString(R.string.permission_denial_message, denialReason, ShellConfig.getInstance().getLabel()) + denialReason));
        View confirm = content.findViewById(R.id.permission_denial_confirm);
        dialog.setTitle(R.string.permission_denial_title);
        confirm.setOnClickListener(new DenyItemClickListener(this, denialFlag, dialog));

        dialog.show();

        // The back key can still cancel the dialog, but touches outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Canceling a dialog also dismisses it, so a back press runs both the cancel and the
        // dismiss listener.
        dialog.setOnDismissListener(new DenyDismissListener(this));
        dialog.setOnCancelListener(new DenyCancelListener(this));
    }
}
