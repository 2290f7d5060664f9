/*
 * Notified with the adapter's live selection set after each toggle.
 */
package com.melmerix.callassistant.business.call.adapter;

import com.melmerix.callassistant.business.call.model.ContactModel;

import java.util.Set;

public interface SelectionListener {
    void onSelectionChanged(Set<ContactModel> set);
}
