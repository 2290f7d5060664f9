/*
 * Holds one section header row of the contact list and shows the ValueModel's value as its title.
 * ContactAdapter creates it for type 1 items and calls bind with the header at that position.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ValueModel;

final class HeaderViewHolder extends RecyclerView.ViewHolder {
    final ContactAdapter adapter;
    private TextView titleView;

    public HeaderViewHolder(ContactAdapter contactAdapter, View view) {
        super(view);
        this.adapter = contactAdapter;
        titleView = (TextView) view.findViewById(R.id.header_title_tv);
    }

    public final void bind(ValueModel valueModel) {
        titleView.setText(valueModel.getValue());
    }
}
