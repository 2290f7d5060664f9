/*
 * Share payload of text, link, image and video sources, passed between components as a Parcelable.
 * Either image source may be set; ShareManager fills imagePath after it downloads imageUrl.
 */
package com.privevia.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareEntity implements Parcelable {

    public String title;
    public String content;
    public String url;
    public String imagePath;
    public String imageUrl;
    public String videoUrl;
    public String videoPath;

    public ShareEntity() {
    }

    /**
     * True when an image source exists and no link is set, e.g. only imageUrl set gives true,
     * while adding url gives false.
     */
    public boolean isImageShare() {
        return !(TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl)) && TextUtils.isEmpty(url);
    }

    /**
     * Either video source is enough, and the link is not checked.
     */
    public boolean isVideoShare() {
        return !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(videoPath);
    }

    /**
     * Copy handed to a share action, so the action may reassign fields without affecting the
     * manager's entity.
     */
    final ShareEntity copy() {
        ShareEntity entity = new ShareEntity(
                this.title,
                this.content,
                this.url,
                this.imageUrl,
                this.imagePath,
                this.videoUrl,
                this.videoPath
        );
        entity.imagePath = imagePath;
        return entity;
    }

    /**
     * Takes imageUrl before imagePath, unlike the Parcel order.
     */
    public ShareEntity(String title, String content, String url, String imageUrl, String imagePath, String videoUrl, String videoPath) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads the same sequence; reordering
        // only one side swaps values between fields.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.imagePath);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoPath);
        dest.writeString(this.imageUrl);
    }

    public static final Parcelable.Creator<ShareEntity> CREATOR = new ShareEntityCreator();

    protected ShareEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.imagePath = in.readString();
        this.videoUrl = in.readString();
        this.videoPath = in.readString();
        this.imageUrl = in.readString();
    }
}
