package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class LocalVideoDOCreator implements Parcelable.Creator<LocalVideoDO> {

    @Override
    public LocalVideoDO createFromParcel(Parcel in) {
        return new LocalVideoDO(in);
    }

    @Override
    public LocalVideoDO[] newArray(int size) {
        return new LocalVideoDO[size];
    }
}
