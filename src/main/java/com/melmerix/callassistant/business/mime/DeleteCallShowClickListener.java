package com.melmerix.callassistant.business.mime;

import android.view.View;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

/**
 * Hangup button handler that passes the row's entity to the adapter's listener.
 */
final class DeleteCallShowClickListener implements View.OnClickListener {
   final int position;
   final CallShowAdapter adapter;
   final CallerShowEntity callShow;

   DeleteCallShowClickListener(CallShowAdapter adapter, int position, CallerShowEntity callShow) {
      this.adapter = adapter;
      this.position = position;
      this.callShow = callShow;
   }

   @Override
   public final void onClick(View view) {
      // The listener is read at click time, so setDeleteListener may be called after binding. If
      // none is set, the tap does nothing.
      if (this.adapter.listener != null) {
         this.adapter.listener.onDeleteRequested(this.callShow);
      }

   }
}
