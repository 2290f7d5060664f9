/*
 * Reads a device identifier of the IMEI kind through TelephonyManager, choosing the API by Android
 * version. Below 6.0 it returns the single device id. From 6.0 to before 8.0 it reads system
 * properties by reflection and falls back to per-slot device ids. From 8.0 it asks for the IMEIs
 * of slots 0 and 1, or the MEID if both are empty. The map it builds goes to pickImei, which
 * reduces up to two values to one string.
 */
package com.privevia.assemble.log;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 电话设备相关工具
 */
public final class PhoneUtil {


	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Returns null when the telephony service is unavailable.
		if (tm != null) {
			return tm.getDeviceId();
		}
		return null;
	}



	@TargetApi(Build.VERSION_CODES.M)
	private static Map getImeiMap(Context context) {
		Map imeiMap = new HashMap();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		final String imeiPropertyKey = "ril.gsm.imei";
		final String meidPropertyKey = "ril.cdma.meid";
		try {
			// SystemProperties is hidden, so it is reached by reflection. The empty default passed
			// to get comes back for a property that is not set.
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method getProperty = systemPropertiesClass.getMethod("get", String.class, String.class);
			String gsmImeis = (String) getProperty.invoke(null, imeiPropertyKey, "");
			String meid = (String) getProperty.invoke(null, meidPropertyKey, "");
			imeiMap.put("meid", meid);
			if (!TextUtils.isEmpty(gsmImeis)) {
				// The property may list several IMEIs separated by commas, for example "A,B" gives
				// imei1 A and imei2 B.
				String[] arrImei = gsmImeis.split(",");
				if (arrImei != null && arrImei.length > 0) {
					imeiMap.put("imei1", arrImei[0]);
					if (arrImei.length > 1) {
						imeiMap.put("imei2", arrImei[1]);
					}else{

						// With only one value in the property, the second slot is read from
						// TelephonyManager.
						String telImei = telephonyManager.getDeviceId(1);
						imeiMap.put("imei2", telImei);
					}
				} else {
					String telImei = telephonyManager.getDeviceId(0);
					imeiMap.put("imei1", telImei);

					telImei = telephonyManager.getDeviceId(1);
					imeiMap.put("imei2", telImei);
				}
			} else {
				String telImei = telephonyManager.getDeviceId(0);
				imeiMap.put("imei1", telImei);

				telImei = telephonyManager.getDeviceId(1);
				imeiMap.put("imei2", telImei);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return imeiMap;
	}



	/**
	 * 获取设备IMEI
	 */
	public static String getImei(Context context) {
		String imei = "";
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 6.0以下版本
			imei = PhoneUtil.getDeviceId(context);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {// 6.0 - 8.0版本
			Map allImeiMapList = getImeiMap(context);
			imei = pickImei(allImeiMapList);
		} else {// 8.0及以上版本
			Map allImeiMapList = new HashMap();
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei1 = telephonyManager.getImei(0);
			String imei2 = telephonyManager.getImei(1);
			if (TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
				// When both slots report no IMEI, the MEID is stored as imei1 and imei2 stays
				// absent, so pickImei returns the MEID.
				allImeiMapList.put("imei1", telephonyManager.getMeid());
			} else {
				allImeiMapList.put("imei1", imei1);
				allImeiMapList.put("imei2", imei2);
			}
			imei = pickImei(allImeiMapList);
		}
		return imei;
	}

	/**
	 * A missing or empty imei1 gives "", and a missing imei2 gives imei1. When both trimmed values
	 * are 15 characters, the numerically larger one wins, for example 100000000000002 over
	 * 100000000000001. When only one is 15 characters, that one wins; otherwise imei1 is returned.
	 * The chosen value comes back untrimmed. A non-numeric 15-character value makes parseLong
	 * throw NumberFormatException.
	 */
	private static String pickImei(Map allImeiMapList) {
		String imei = "";
		if(allImeiMapList!=null){
			String imei1 = (String) allImeiMapList.get("imei1");
			if(TextUtils.isEmpty(imei1)){
				return "";
			}
			String imei2 = (String) allImeiMapList.get("imei2");
			if(imei2==null){
				return imei1;
			}
			if(imei1.trim().length()==15&&imei2.trim().length()==15){
				if (Long.parseLong(imei1.trim())>Long.parseLong(imei2.trim())) {
					imei = imei1;
				} else {
					imei = imei2;
				}
			}else if(imei1.trim().length()==15&&imei2.trim().length()!=15){
				imei = imei1;
			}else if(imei1.trim().length()!=15&&imei2.trim().length()==15){
				imei = imei2;
			}else{
				imei = imei1;
			}
		}
		return imei;
	}
}
