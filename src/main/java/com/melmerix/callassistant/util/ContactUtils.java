/*
 * Looks up a phone number in the device's contacts and works out a one-character index letter for
 * a name. findContactByNumber scans every phone data row, sorted by sort_key, and builds a
 * ContactModel from the first row whose trimmed number equals the given number, using
 * getSortLetter for its letter.
 */
package com.melmerix.callassistant.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.model.ContactModel;

public final class ContactUtils {
	
	/**
	 * 根据number查找对应联系人，找不到则返回null
	 * @param number
	 * @return contact
	 */
	public static ContactModel findContactByNumber(String number) {
        Uri Uri_CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] PHONES_PROJECTION = new String[] {"contact_id","display_name", "data1", "sort_key"};
        Cursor phoneCursor = null;
        
        try{
			// A failed query is only logged, so phoneCursor stays null and the method returns
			// null.
			phoneCursor = CallApplication.getAppContext().getContentResolver().query(Uri_CONTENT_URI, PHONES_PROJECTION, null, null, "sort_key COLLATE LOCALIZED asc");
		} catch (Exception e){
			e.printStackTrace();
		}
        
        ContactModel bean = null;
        if (phoneCursor != null && phoneCursor.getCount() > 0) {
        	phoneCursor.moveToFirst();
            for(int i=0;i<phoneCursor.getCount();i++){
            	phoneCursor.moveToPosition(i);
            	int contactId = phoneCursor.getInt(0);
            	String import_name = phoneCursor.getString(1);
            	String import_phone = phoneCursor.getString(2);
            	// Rows without a number are skipped.
            	if (import_phone == null) {
            		continue;
            	}
            	import_phone = import_phone.trim();
    			String letter = String.valueOf(getSortLetter(import_name));
    			
    			// Matching is exact string equality after trimming, so "138 0000" does not match
    			// "1380000". number must not be null.
    			if(number.equals(import_phone)){
    				bean = new ContactModel(contactId,import_name,letter,import_phone);
    				break;
    			}
            }
            phoneCursor.close();
        } else if (phoneCursor != null) {
            phoneCursor.close();
        }
			
		return bean;
	}
    
    
    /**
     * Skips leading characters that are neither letters nor digits, so " -Ann" is read from 'A'.
     * An empty, null or all-symbol name gives '#'.
     */
    public static char getSortLetter(String name) {
		if(!TextUtils.isEmpty(name)){
			char ch = name.charAt(0);
			int index = 0;
			while (true) {
				if(!Character.isLetterOrDigit(ch)){
					index++;
					if(index<name.length()){
						ch = name.charAt(index);
					}else{
						ch = '#';
						break;
					}
				}else{
					break;
				}
			}
			
			// Digits are not skipped above, so "3Com" gives '#'. Letters go through
			// PinyinConverter, and a blank result from it also gives '#'.
			if(!Character.isDigit(ch)){
				char new_ch = PinyinConverter.getFirstLetter(ch);
				if(new_ch != ' '){
					ch = new_ch;
				}else{
					ch = '#';
				}
			}else{
				ch = '#';
			}
			
			return ch;
		}else{
			return '#';
		}
	}
}
