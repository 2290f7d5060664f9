/*
 * Permission callback for the contact picker: once permission is granted it loads contacts into
 * the activity through loadContacts, and a denial takes no action.
 */
package com.melmerix.callassistant.business.call;

import com.privevia.assemble.permission2.PermissionCallback;

final class ContactSelectCallback implements PermissionCallback {
    final ContactSelectActivity activity;

    ContactSelectCallback(ContactSelectActivity contactSelectActivity) {
        activity = contactSelectActivity;
    }

    @Override
    public final void onGranted() {
        ContactSelectActivity.loadContacts(activity);
    }

    @Override
    public final void onDenied() {

    }
}
