/*
 * Pairs a wallpaper record with a weak reference to its page view holder, so the pairing does not
 * keep that holder alive.
 */
package com.melmerix.callassistant.business.wallpaper.holder;

import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.wallpaper.adapter.PageViewHolder;

import java.lang.ref.WeakReference;

public final class WallpaperHolder {
    public WallPagerDO wallpaper;
    public WeakReference<PageViewHolder> viewHolderRef;
}
