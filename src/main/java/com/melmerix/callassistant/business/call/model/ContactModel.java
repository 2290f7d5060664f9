/*
 * Holds one contact's id, name, first letter, number and caller show name as list item type 2, and
 * can travel in a Parcel. The parcel constructor and writeToParcel must keep the same field order.
 * ContactModelCreator builds instances through the protected parcel constructor. Equality and
 * hashing use only the contact id.
 */
package com.melmerix.callassistant.business.call.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ContactModel implements Parcelable, Typed {

    public static final Creator<ContactModel> CREATOR = new ContactModelCreator();

    private int mContactId;
    private String mContactName;
    private String mFirstLetter;
    private String mNumber;

    /**
     * The caller show name is set only through its setter or a parcel; the four-argument
     * constructor leaves it null, and toString does not print it.
     */
    private String mCallerShowName;

    public ContactModel() {

    }

    public ContactModel(int mContactId, String mContactName, String mFirstLetter, String mNumber) {
        this.mContactId = mContactId;
        this.mContactName = mContactName;
        this.mFirstLetter = mFirstLetter;
        this.mNumber = mNumber;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, first letter,
     * number, caller show name. Reordering either side shifts every later string.
     */
    protected ContactModel(Parcel in) {
        mContactId = in.readInt();
        mContactName = in.readString();
        mFirstLetter = in.readString();
        mNumber = in.readString();
        mCallerShowName = in.readString();
    }

    public int getContactId() {
        return mContactId;
    }

    public void setContactId(int contactId) {
        mContactId = contactId;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getCallerShowName() {
        return mCallerShowName;
    }

    public void setCallerShowName(String callerShowName) {
        mCallerShowName = callerShowName;
    }

    public String getContactName() {
        return mContactName;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public String getFirstLetter() {
        return mFirstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        mFirstLetter = firstLetter;
    }

    @Override
    public String toString() {
        return "ContactModel{" +
                "mContactId=" + mContactId +
                ", mContactName='" + mContactName + '\'' +
                ", mFirstLetter='" + mFirstLetter + '\'' +
                ", mNumber='" + mNumber + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactModel that = (ContactModel) o;
        // Two models with the same id are equal even when their names or numbers differ, so sets
        // and list lookups treat them as one contact.
        return mContactId == that.mContactId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mContactId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mContactId);
        dest.writeString(mContactName);
        dest.writeString(mFirstLetter);
        dest.writeString(mNumber);
        dest.writeString(mCallerShowName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return 2;
    }
}
