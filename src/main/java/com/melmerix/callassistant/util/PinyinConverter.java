package com.melmerix.callassistant.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * First letters of names for the contact index, through pinyin4j.
 */
public final class PinyinConverter {

    /**
     * The upper-case initial of a Han character's (first) pinyin reading, a Latin letter in upper
     * case, and ' ' for anything else.
     */
    public static char getFirstLetter(char ch) {
        if (ch < 0x80) {
            return Character.isLetter(ch) ? Character.toUpperCase(ch) : ' ';
        }
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(ch);
        if (readings == null || readings.length == 0) {
            return ' ';
        }
        return Character.toUpperCase(readings[0].charAt(0));
    }
}
