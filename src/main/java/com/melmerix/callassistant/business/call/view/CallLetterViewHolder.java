/*
 * Holds one letter row of a RecyclerView. The constructor looks up the letter TextView once, and
 * bind sets that view's text and attaches a new click listener that reports the same letter.
 */
package com.melmerix.callassistant.business.call.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;

final class CallLetterViewHolder extends RecyclerView.ViewHolder {
      final LetterAdapter adapter;

        private TextView letterView;

  public CallLetterViewHolder(LetterAdapter letterAdapter, @NonNull View itemView) {
    super(itemView);
    this.adapter = letterAdapter;

            letterView = itemView.findViewById(R.id.cs_secondary_letter_tv);
        }

        /**
         * Each bind replaces the previous click listener, so a recycled holder reports only the
         * letter it was last bound to.
         */
        public final void bind(final String letter, final OnLetterSelectedListener listener) {
            this.letterView.setText(letter);
            this.letterView.setOnClickListener(new CallLetterClickListener(this, listener, letter));

        }
    }
