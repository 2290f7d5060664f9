/*
 * Shows the password clear button while the field has text and hides it when the field is empty,
 * updating after every edit.
 */
package com.privevia.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the field itself rather than s, which holds the same text because the watcher is
        // attached only to passwordInput. Typing "1" gives length 1 and VISIBLE, and clearing
        // gives 0 and GONE.
        Editable editable = activity.passwordInput.getText();
        int len = editable.length();
        if (len > 0) {
            activity.clearPasswordButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPasswordButton.setVisibility(View.GONE);
        }
    }
}
