package com.melmerix.callassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melmerix.callassistant.business.call.model.ContactModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

    /** The phone's contacts: phone rows as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{3, "王五", null, "wang wu"});   // a phone entry left blank
            rows.addRow(new Object[]{1, "@李四", "13900001111 ", "li si"});
            rows.addRow(new Object[]{2, "张三", "13812345678", "zhang san"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNumberFindsItsContactWithThePinyinInitialOfTheName() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        ContactModel zhang = ContactUtils.findContactByNumber("13812345678");
        assertEquals(2, zhang.getContactId());
        assertEquals("张三", zhang.getContactName());
        assertEquals("Z", zhang.getFirstLetter());
        assertEquals("L", ContactUtils.findContactByNumber("13900001111").getFirstLetter());
        assertNull(ContactUtils.findContactByNumber("10086"));
    }

    @Test
    public void namesWithoutALetterSortUnderHash() {
        assertEquals('A', ContactUtils.getSortLetter("alice"));
        assertEquals('#', ContactUtils.getSortLetter("123"));
        assertEquals('#', ContactUtils.getSortLetter("@@"));
        assertEquals('#', ContactUtils.getSortLetter(""));
    }
}
