/*
 * Stand-in for a class of the Weibo SDK (not served in this form): the request data that the
 * SDK's web screens carry in a Bundle under "base". Only what com.sina.weibo.sdk.web.b calls.
 */
package com.sina.weibo.sdk.web;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseWebViewRequestData implements Parcelable {

    public static final Creator<BaseWebViewRequestData> CREATOR = new Creator<BaseWebViewRequestData>() {
        @Override
        public BaseWebViewRequestData createFromParcel(Parcel in) {
            return new BaseWebViewRequestData(in.readString());
        }

        @Override
        public BaseWebViewRequestData[] newArray(int size) {
            return new BaseWebViewRequestData[size];
        }
    };

    private final String url;

    public BaseWebViewRequestData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
