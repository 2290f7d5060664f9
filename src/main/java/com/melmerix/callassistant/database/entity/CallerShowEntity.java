/*
 * Holds one caller-show record as public fields, with the video-ring flag kept as an integer and
 * exposed through boolean accessors.
 */
package com.melmerix.callassistant.database.entity;

public final class CallerShowEntity {
    public int id;
    public String phone;
    public String name;
    public String contactId;
    public String catId;
    public String title;
    public String videoPath;
    /**
     * Stored as 1 for on and 0 for off by setUseVideoRing.
     */
    public int useVideoRing;

    public final void setUseVideoRing(boolean useVideoRing) {
        if (useVideoRing) {
            this.useVideoRing = 1;
        } else {
            this.useVideoRing = 0;
        }
    }

    public final boolean isUseVideoRing() {
        // Only exactly 1 reads as true, so any other stored value, such as 2 or -1, reads as
        // false.
        return this.useVideoRing == 1;
    }

    @Override
    public final String toString() {
        return "CallerShowEntity{id=" + this.id + ", phone='" + this.phone + "', name='" + this.name + "', contactId='" + this.contactId + "', catId='" + this.catId + "', title='" + this.title + "', videoPath='" + this.videoPath + "', useVideoRing=" + this.useVideoRing + "}";
    }
}
