/*
 * RecyclerView adapter for the hint's secondary letters. It keeps its own copy of the letters and
 * binds each row through CallLetterViewHolder with the row's letter and the current listener.
 * setLetters replaces the whole list and refreshes every row.
 */
package com.melmerix.callassistant.business.call.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluliondotcn.phone_caller_show.R;

import java.util.ArrayList;
import java.util.List;

final class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> letters;
    private String currentLetter;
    private OnLetterSelectedListener listener;
    final ContactFastScrollerHint hintView;

    LetterAdapter(ContactFastScrollerHint hintView) {
        this.hintView = hintView;
        this.letters = new ArrayList<>();
    }

    public final void setLetters(String currentLetter, List<String> letters) {
        this.currentLetter = currentLetter;
        this.letters.clear();
        // The given list is copied, so later changes by the caller don't reach the adapter; a null
        // list throws here.
        this.letters.addAll(letters);
        this.notifyDataSetChanged();
    }

    /**
     * This triggers no refresh, so rows already bound keep the listener they were given until they
     * are bound again.
     */
    public final void setListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secondary_letter, parent, false);
        return new CallLetterViewHolder(this, v);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String letter = this.letters.get(position);
        ((CallLetterViewHolder) holder).bind(letter, this.listener);
    }

    public final int getItemCount() {
        return this.letters.size();
    }

}
