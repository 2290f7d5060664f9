/*
 * Parcelable creator for ShareEntity, reached through ShareEntity.CREATOR and delegating to its
 * Parcel constructor.
 */
package com.privevia.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareEntityCreator implements Parcelable.Creator<ShareEntity> {
    @Override
    public final ShareEntity createFromParcel(Parcel source) {
        return new ShareEntity(source);
    }

    @Override
    public final ShareEntity[] newArray(int size) {
        return new ShareEntity[size];
    }
}
