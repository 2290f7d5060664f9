/*
 * Binds one contact row: name, number and current caller show name. The text colors and the check
 * toggle depend on whether the adapter's selection set holds the contact. A row click flips that
 * membership through ContactClickListener, and the adapter's full refresh rebinds the row with the
 * new state.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ContactModel;

import java.util.Set;

final class ContactViewHolder extends RecyclerView.ViewHolder {
    final ContactAdapter adapter;
    private ToggleButton checkBox;
    private TextView nameView;
    private TextView phoneView;
    private TextView settingView;

    public ContactViewHolder(ContactAdapter contactAdapter, View view) {
        super(view);
        this.adapter = contactAdapter;
        nameView = (TextView) view.findViewById(R.id.cs_contact_name_tv);
        settingView = (TextView) view.findViewById(R.id.cs_current_setting_ringtone_tv);
        phoneView = (TextView) view.findViewById(R.id.cs_contact_phone);
        checkBox = (ToggleButton) view.findViewById(R.id.cs_item_check_tb);
        // The toggle is not clickable, so taps reach the row's click listener and the check state
        // is set only by bind.
        checkBox.setClickable(false);
    }

    public final void bind(ContactModel contactModel) {
        nameView.setText(contactModel.getContactName());
        phoneView.setText(contactModel.getNumber());
        settingView.setText(contactModel.getCallerShowName());
        Set<ContactModel> selectedContacts = adapter.getSelectedContacts();
        if (selectedContacts.contains(contactModel)) {
            nameView.setTextColor(Color.parseColor("#5b62ff"));
            settingView.setTextColor(Color.parseColor("#b35b62ff"));
            checkBox.setChecked(true);
        } else {
            nameView.setTextColor(Color.parseColor("#ccffffff"));
            settingView.setTextColor(Color.parseColor("#66ffffff"));
            checkBox.setChecked(false);
        }

        // A fresh listener is set on each bind because a recycled holder may now show a different
        // contact.
        itemView.setOnClickListener(new ContactClickListener(this, contactModel));
    }
}
