/*
 * Serializable favorites list of wallpapers, stored whole in SerialCache under "favorite_wall". An
 * entry matches only when both img and view_video are equal, so two items with the same image but
 * different videos are both kept. add inserts at the front and skips matches. The static helpers
 * load, change and write back the entire object on every call.
 */
package com.melmerix.callassistant.cache;

import com.privevia.assemble.cache.SerialCache;
import com.melmerix.callassistant.api.domain.WallPagerDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavWallObject implements Serializable {

    public static final String KEY = "favorite_wall";

    /**
     * Newest first, because add inserts at index 0.
     */
    private List<WallPagerDO> list = new ArrayList<>();

    public List<WallPagerDO> getList() {
        return this.list;
    }

    public void add(WallPagerDO wpdo) {
        for (WallPagerDO item : this.list) {
            // Both fields must match; a different view_video alone makes the item count as new.
            if (wpdo.img.equals(item.img)
                    && wpdo.view_video.equals(item.view_video)) {
                return;
            }
        }
        this.list.add(0, wpdo);
    }

    public void remove(WallPagerDO wpdo) {
        WallPagerDO target = null;
        for (WallPagerDO item : this.list) {
            if (wpdo.img.equals(item.img)
                    && wpdo.view_video.equals(item.view_video)) {
                target = item;
                break;
            }
        }
        // With no match, target stays null and the list is left unchanged.
        this.list.remove(target);
    }

    public boolean isFavorite(WallPagerDO wpdo) {
        boolean isFav = false;
        for (WallPagerDO item : this.list) {
            if (wpdo.img.equals(item.img) && wpdo.view_video.equals(item.view_video)) {
                isFav = true;
                break;
            }
        }
        return isFav;
    }

    public static void addItem(WallPagerDO wpdo) {
        FavWallObject fwo = (FavWallObject) SerialCache.getInstance().get(KEY);
        if (fwo == null)
            fwo = new FavWallObject();
        fwo.add(wpdo);
        // Writing the whole object back under KEY is what makes the addition last.
        CacheStore.put(KEY, fwo);
    }

    public static void removeItem(WallPagerDO wpdo) {
        FavWallObject fwo = (FavWallObject) SerialCache.getInstance().get(KEY);
        if (fwo == null)
            fwo = new FavWallObject();
        fwo.remove(wpdo);
        // Stores the object even when nothing was removed, which creates an empty stored list if
        // none existed.
        CacheStore.put(KEY, fwo);
    }

    public static FavWallObject getFavWallObject() {
        FavWallObject fwo = (FavWallObject) SerialCache.getInstance().get(KEY);
        if (fwo == null)
            return new FavWallObject();
        return fwo;
    }

}
