package com.melmerix.callassistant.api.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class CallShowDOCreator implements Parcelable.Creator<CallShowDO> {

    @Override
    public CallShowDO createFromParcel(Parcel in) {
        return new CallShowDO(in);
    }

    @Override
    public CallShowDO[] newArray(int size) {
        return new CallShowDO[size];
    }
}
