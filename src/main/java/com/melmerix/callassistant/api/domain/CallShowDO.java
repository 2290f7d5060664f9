package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One call show of the catalogue, filled by fastjson from the keys of the same names. It travels
 * in intents (Parcelable) and in the favourites cache (Serializable). category_id "0" marks the
 * transparent theme.
 */
public class CallShowDO implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    public static final Creator<CallShowDO> CREATOR = new CallShowDOCreator();

    public String url_video;
    public String url_gif;
    public String title;
    public String category_id;
    public String author;
    public boolean is_ad;

    public CallShowDO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    CallShowDO(Parcel in) {
        url_video = in.readString();
        url_gif = in.readString();
        title = in.readString();
        category_id = in.readString();
        author = in.readString();
        is_ad = in.readInt() != 0;
    }

    public boolean isAd() {
        return is_ad;
    }

    @Override
    public String toString() {
        return "CallShowDO{" +
                "title='" + title + '\'' +
                ", url_video='" + url_video + '\'' +
                ", url_gif='" + url_gif + '\'' +
                ", category_id='" + category_id + '\'' +
                ", author='" + author + '\'' +
                ", is_ad=" + is_ad +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url_video);
        dest.writeString(url_gif);
        dest.writeString(title);
        dest.writeString(category_id);
        dest.writeString(author);
        dest.writeInt(is_ad ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
