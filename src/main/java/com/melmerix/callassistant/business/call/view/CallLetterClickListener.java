/*
 * Click handler bound to one letter view: on click it passes its stored letter to the listener,
 * and does nothing when no listener was given. The holder reference is kept but never read.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

final class CallLetterClickListener implements View.OnClickListener {
      final CallLetterViewHolder holder;
  final OnLetterSelectedListener listener;
   final String letter;

      CallLetterClickListener(CallLetterViewHolder holder, OnLetterSelectedListener listener, String letter) {
    this.holder = holder;
    this.listener = listener;
    this.letter = letter;
   }

      public final void onClick(View view) {
    if (this.listener != null) {
                this.listener.onLetterSelected(this.letter);
            }

        }
    }
