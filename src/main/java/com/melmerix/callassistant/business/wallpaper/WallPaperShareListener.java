/*
 * Share button of a browse page. It shares the poster image of the item given at construction
 * through ShareHelper, so each listener stays tied to the page it was wired for.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.util.ShareHelper;

final class WallPaperShareListener implements View.OnClickListener {
    final WallPaperBrowseActivity activity;
    final WallPagerDO wallPagerDO;

    WallPaperShareListener(WallPaperBrowseActivity activity, WallPagerDO wallPagerDO) {
        this.activity = activity;
        this.wallPagerDO = wallPagerDO;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.sharePoster(this.activity, this.wallPagerDO.img);
    }
}
