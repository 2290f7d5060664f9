/*
 * Row click handler that toggles its bound contact in the adapter's selection; toggleSelection
 * then rebinds the rows and notifies the selection listener.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.view.View;

import com.melmerix.callassistant.business.call.model.ContactModel;

final class ContactClickListener implements View.OnClickListener {
    final ContactViewHolder holder;
    final ContactModel model;

    ContactClickListener(ContactViewHolder contactViewHolder, ContactModel contactModel) {
        holder = contactViewHolder;
        model = contactModel;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.toggleSelection(model);
    }
}
