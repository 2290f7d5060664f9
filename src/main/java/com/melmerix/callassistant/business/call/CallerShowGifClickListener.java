/*
 * Click handler tied to one caller show when it is created; a click shares that item's GIF URL as
 * a poster through ShareHelper, using the activity as context, even if the current page has
 * changed since.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.util.ShareHelper;

final class CallerShowGifClickListener implements View.OnClickListener {
    final CallerShowBrowseActivity activity;
    final CallShowDO callShow;

    CallerShowGifClickListener(CallerShowBrowseActivity activity, CallShowDO callShow) {
        this.activity = activity;
        this.callShow = callShow;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.sharePoster(this.activity, this.callShow.url_gif);
    }
}
