/*
 * Opens ContactSelectActivity for a result when the contact radio is clicked. The picked contacts
 * return to HeadWidgetActivity.onActivityResult under contactRequestCode, which stores them and
 * redraws the preview.
 */
package com.melmerix.callassistant.business.more;

import android.content.Intent;
import android.view.View;

import com.melmerix.callassistant.business.call.ContactSelectActivity;

final class PickContactListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    PickContactListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ContactSelectActivity.class);
        activity.startActivityForResult(intent, activity.contactRequestCode);
    }
}
