/*
 * Holds one caller-show head record as public fields; id defaults to 0 and headWidget to -1 until
 * set.
 */
package com.melmerix.callassistant.database.entity;

public final class CallerShowHeadEntity {
    public int id;
    public String contactId;
    public String phone;
    public String headPath;
    public int headWidget = -1;

    @Override
    public final String toString() {
        return "CallerShowHeadEntity{id=" + this.id + ", contactId=" + this.contactId + ", phone='" + this.phone + "', headPath='" + this.headPath + "', headWidget=" + this.headWidget + "}";
    }
}
