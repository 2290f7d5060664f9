package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One wallpaper of the catalogue: a preview image, and a video when the wallpaper is dynamic.
 * It travels in intents (Parcelable) and in the favourites cache (Serializable).
 */
public class WallPagerDO implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final Creator<WallPagerDO> CREATOR = new WallPagerDOCreator();

    public String img;
    public String view_video;
    public String tag;
    public boolean is_ad;

    public WallPagerDO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    WallPagerDO(Parcel in) {
        img = in.readString();
        view_video = in.readString();
        tag = in.readString();
        is_ad = in.readInt() != 0;
    }

    public boolean isAd() {
        return is_ad;
    }

    /**
     * A wallpaper with a video is dynamic; one with only an image is static.
     */
    public boolean isDynamicWallPaper() {
        return !TextUtils.isEmpty(view_video);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(view_video);
        dest.writeString(tag);
        dest.writeInt(is_ad ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
