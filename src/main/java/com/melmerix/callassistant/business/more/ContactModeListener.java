/*
 * Keeps HeadWidgetActivity.useDefaultContact in step with the contact radio group. Choosing the
 * default option sets the flag and redraws the preview; any other option clears it without
 * redrawing.
 */
package com.melmerix.callassistant.business.more;

import android.widget.RadioGroup;

import com.bluliondotcn.phone_caller_show.R;

final class ContactModeListener implements RadioGroup.OnCheckedChangeListener {
    final HeadWidgetActivity activity;

    ContactModeListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_set_default) {
            activity.useDefaultContact = true;
            activity.refreshPreview();
        } else {
            // The contact-mode preview is redrawn later, when onActivityResult receives the picked
            // contacts.
            activity.useDefaultContact = false;
        }
    }
}
