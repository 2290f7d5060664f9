package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class WallPagerDOCreator implements Parcelable.Creator<WallPagerDO> {

    @Override
    public WallPagerDO createFromParcel(Parcel in) {
        return new WallPagerDO(in);
    }

    @Override
    public WallPagerDO[] newArray(int size) {
        return new WallPagerDO[size];
    }
}
