/*
 * Empties the phone field on tap; PhoneTextWatcher then hides the clear button again.
 */
package com.privevia.login.ui;

import android.view.View;

final class ClearPhoneClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearPhoneClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.phoneInput.setText("");
    }
}
