/*
 * Finishes contact selection. The chosen contacts are copied out of the adapter's set and ordered
 * by where each one's first letter first appears in the list. They are then returned to the caller
 * as an OK result before the activity closes.
 */
package com.melmerix.callassistant.business.call;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melmerix.callassistant.business.call.model.ContactModel;

import java.util.ArrayList;
import java.util.Collections;

final class ConfirmSelectClickListener implements View.OnClickListener {
    final ContactSelectActivity activity;

    ConfirmSelectClickListener(ContactSelectActivity contactSelectActivity) {
        activity = contactSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        // Copying gives a list that can be sorted and leaves the adapter's live set untouched.
        ArrayList<ContactModel> contactModels = new ArrayList<>(activity.contactAdapter.getSelectedContacts());
        Collections.sort(contactModels, new FirstLetterComparator(this));
        Intent intent = new Intent();
        intent.putExtra("contact_select_tag", contactModels);
        // The sorted contacts travel under "contact_select_tag".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
