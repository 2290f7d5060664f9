/*
 * Empties the password field when its clear button is tapped; PasswordTextWatcher then hides that
 * button again.
 */
package com.privevia.login.ui;

import android.view.View;

final class ClearPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.passwordInput.setText("");
    }
}
