/*
 * Stores and reads single values in the private preferences file caller_show_sp_utils_share_date,
 * choosing the typed SharedPreferences call from the value's runtime class name.
 */
package com.taltazo.permission.utils.callershow;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsUtils {

	public static void putValue(Context context, String key, Object t) {
		SharedPreferences.Editor edit = context.getSharedPreferences("caller_show_sp_utils_share_date", Context.MODE_PRIVATE).edit();
		// A value of any other type, such as Double, writes nothing but still commits; a null
		// value throws NullPointerException from getClass().
		String type = t.getClass().getSimpleName();
		if ("String".equals(type)) {
			edit.putString(key, (String) t);
		} else if ("Integer".equals(type)) {
			edit.putInt(key, (Integer) t);
		} else if ("Boolean".equals(type)) {
			edit.putBoolean(key, (Boolean) t);
		} else if ("Float".equals(type)) {
			edit.putFloat(key, (Float) t);
		} else if ("Long".equals(type)) {
			edit.putLong(key, (Long) t);
		}
		edit.commit();
	}

	public static Object getValue(Context context, String key, Object defaultValue) {
		// The default's runtime type picks the getter, so it must be non-null. Unsupported types
		// return null without reading, and a key stored under another type makes the typed getter
		// throw ClassCastException.
		String type = defaultValue.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences("caller_show_sp_utils_share_date", Context.MODE_PRIVATE);
		if ("String".equals(type)) {
			return sp.getString(key, (String) defaultValue);
		} else if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defaultValue);
		}
		return null;
	}
}
