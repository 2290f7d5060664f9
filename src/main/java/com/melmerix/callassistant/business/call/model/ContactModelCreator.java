/*
 * Raw Parcelable.Creator behind ContactModel.CREATOR; it rebuilds models from a parcel and
 * allocates ContactModel arrays.
 */
package com.melmerix.callassistant.business.call.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactModelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ContactModel[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ContactModel(source);
    }
}
