/*
 * Serializable favorites list of call shows, stored whole in SerialCache under "favorite_call". An
 * entry is identified only by url_video. add puts new entries at the front and ignores duplicates.
 * The static helpers load the stored object, or start an empty one, change it and write the whole
 * object back, so each call is an unlocked read-modify-write.
 */
package com.melmerix.callassistant.cache;

import com.privevia.assemble.cache.SerialCache;
import com.melmerix.callassistant.api.domain.CallShowDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavCallObject implements Serializable {

    public static final String KEY = "favorite_call";

    /**
     * Newest first, because add inserts at index 0.
     */
    private List<CallShowDO> list = new ArrayList<>();

    public List<CallShowDO> getList() {
        return this.list;
    }

    public void add(CallShowDO csdo) {
        for (CallShowDO item : this.list) {
            // A match on url_video returns early, so a duplicate's other fields never replace the
            // stored entry.
            if (csdo.url_video.equals(item.url_video)) {
                return;
            }
        }
        this.list.add(0, csdo);
    }

    public void remove(CallShowDO csdo) {
        CallShowDO target = null;
        for (CallShowDO item : this.list) {
            if (csdo.url_video.equals(item.url_video)) {
                target = item;
                break;
            }
        }
        // If nothing matched, target is null and remove(null) leaves the list unchanged.
        this.list.remove(target);
    }

    public boolean isFavorite(CallShowDO csdo) {
        boolean isFav = false;
        for (CallShowDO item : this.list) {
            if (csdo.url_video.equals(item.url_video)) {
                isFav = true;
                break;
            }
        }
        return isFav;
    }

    public static void addItem(CallShowDO csdo) {
        FavCallObject fco = (FavCallObject) SerialCache.getInstance().get(KEY);
        if (fco == null)
            fco = new FavCallObject();
        fco.add(csdo);
        // The write-back is what persists the change; without it the stored list would not change.
        CacheStore.put(KEY, fco);
    }

    public static void removeItem(CallShowDO csdo) {
        FavCallObject fco = (FavCallObject) SerialCache.getInstance().get(KEY);
        if (fco == null)
            fco = new FavCallObject();
        fco.remove(csdo);
        CacheStore.put(KEY, fco);
    }

    public static FavCallObject getFavCallObject() {
        FavCallObject fco = (FavCallObject) SerialCache.getInstance().get(KEY);
        // The fresh empty object is not stored; it is saved only when addItem or removeItem writes
        // it.
        if (fco == null)
            return new FavCallObject();
        return fco;
    }

}
