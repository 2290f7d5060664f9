/*
 * Stores the logged-in user's fields as strings under separate keys in the "sp_user" preference
 * file through SpUtil, and reports login state from the stored user id.
 */
package com.privevia.login.user;

import android.text.TextUtils;

import com.privevia.assemble.log.SpUtil;

public final class UserPrefs {
    public static void savePhone(String phone) {
        SpUtil.putString("sp_user", "sp_key_phone", phone);
    }

    public static void saveUserId(String value){
        SpUtil.putString("sp_user", "sp_key_user_id", value);
    }

    public static void saveNickName(String value){
        SpUtil.putString("sp_user", "sp_key_nick_name", value);
    }

    public static void saveHeadImg(String value){
        SpUtil.putString("sp_user", "sp_key_headimg", value);
    }

    public static void saveSex(String value){
        SpUtil.putString("sp_user", "sp_key_sex", value);
    }

    public static void saveAddress(String value){
        SpUtil.putString("sp_user", "sp_key_address", value);
    }

    public static boolean isLoggedIn(){
        // Logged in means a non-empty user id, as saved by saveUserId after a successful login; a
        // missing key yields the "" default and so false.
        String userId = SpUtil.getString("sp_user", "sp_key_user_id", "");
        if(TextUtils.isEmpty(userId)){
            return false;
        }
        return true;
    }

}
