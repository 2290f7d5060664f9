/*
 * Backs the contact picker list, whose items mix header rows (type 1, ValueModel) and contact rows
 * (type 2, ContactModel). getItemViewType passes each item's type on to onCreateViewHolder to pick
 * the layout. Selected contacts live in a set that rows read while binding and toggle on click; a
 * toggle rebinds every row and notifies the SelectionListener. findLetterPosition and
 * getLettersAfter scan items by first character for letter jumps and the fast scroller.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.model.Typed;
import com.melmerix.callassistant.business.call.model.ValueModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Typed> items;
    private SelectionListener selectionListener;
    private Set<ContactModel> selectedContacts;

    public ContactAdapter() {
        items = new ArrayList<>();
        selectedContacts = new HashSet<>();
    }

    public final void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Returns the live set, not a copy, so a caller that needs to reorder or keep it copies it, as
     * ConfirmSelectClickListener does.
     */
    public final Set<ContactModel> getSelectedContacts() {
        return selectedContacts;
    }

    public final void toggleSelection(ContactModel contactModel) {
        if (selectedContacts.contains(contactModel)) {
            selectedContacts.remove(contactModel);
        } else {
            selectedContacts.add(contactModel);
        }
        notifyDataSetChanged();

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedContacts);
        }
    }

    public final void setItems(List<Typed> list) {
        // items is replaced with a copy of the list, so later changes to the passed list do not
        // reach the adapter. The selection set is left as it is.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        switch (viewType) {
            case 1:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_contact_header_layout, viewGroup, false);
                return new HeaderViewHolder(this, headerView);
            case 2:
                View contactView = LayoutInflater.from(context).inflate(R.layout.item_contact_normal_layout, viewGroup, false);
                return new ContactViewHolder(this, contactView);
            default:
                // Only types 1 and 2 are valid; any other value from an item's getType ends in
                // this exception.
                throw new RuntimeException("invalid item type");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContactViewHolder) {
            ((ContactViewHolder) viewHolder).bind((ContactModel) items.get(position));
        } else if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).bind((ValueModel) items.get(position));
        } else {
            throw new RuntimeException("invalid holder type");
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // First letters of the contact names listed under the given header
    public final List<String> getLettersAfter(String letter) {
        List<String> letters = new ArrayList<>();
        boolean start = false;
        // Example: for letter "X" and items [header X, "Xa", "Yb", "Xc", header Z, "Zd"], the scan
        // starts at header X, stops at header Z and returns [X, Y]. A letter with no header
        // returns an empty list, and an empty contact name after the start throws from substring.
        for (Typed next : items) {
            if (next.getType() == 1) {
                if (TextUtils.equals(letter, ((ValueModel) next).getValue())) {
                    start = true;
                } else if (start) {
                    break;
                }
            } else if (next.getType() == 2) {
                if (start) {
                    String firstLetter = ((ContactModel) next).getContactName().substring(0, 1);
                    if (!letters.contains(firstLetter)) {
                        letters.add(firstLetter);
                    }
                }
            }
        }

        return letters;
    }

    public final int findLetterPosition(String letter) {
        // Returns the index of the first item, header or contact, whose text starts with the
        // letter, so a header placed before its contacts wins. Items with empty text are skipped,
        // and -1 means no match. Only one character is compared, so a longer letter string never
        // matches.
        for (int i = 0; i < items.size(); i++) {
            String text = "";
            Typed item = items.get(i);
            if (item.getType() == 2) {
                text = ((ContactModel) item).getContactName();
            } else if (item.getType() == 1) {
                text = ((ValueModel) item).getValue();
            }
            if (!TextUtils.isEmpty(text) && TextUtils.equals(letter, text.substring(0, 1))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds to earlier choices without clearing them and, unlike toggleSelection, does not call the
     * SelectionListener.
     */
    public final void addSelections(ArrayList<ContactModel> list) {
        selectedContacts.addAll(list);
        notifyDataSetChanged();
    }
}
