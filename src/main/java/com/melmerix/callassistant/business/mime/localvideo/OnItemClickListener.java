package com.melmerix.callassistant.business.mime.localvideo;

/**
 * Callback that receives the adapter position of a clicked local video thumbnail.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
