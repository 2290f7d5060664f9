/*
 * Handles a tap in the local video grid by passing the whole videoList and the tapped item to the
 * detail screen. position must therefore index the same list the adapter was given.
 */
package com.melmerix.callassistant.business.mime;

import com.melmerix.callassistant.business.mime.localvideo.OnItemClickListener;

final class LocalVideoItemClickListener implements OnItemClickListener {
   final LocalVideoFragment fragment;

   LocalVideoItemClickListener(LocalVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(int position) {
      LocalVideoDetailActivity.start(this.fragment.getContext(), this.fragment.videoList, this.fragment.videoList.get(position));
   }
}
