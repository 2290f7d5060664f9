package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video found on the phone: its title and file path.
 */
public class LocalVideoDO implements Parcelable {

    public static final Creator<LocalVideoDO> CREATOR = new LocalVideoDOCreator();

    public String title;
    public String videoPath;

    public LocalVideoDO() {
    }

    LocalVideoDO(Parcel in) {
        title = in.readString();
        videoPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
