/*
 * Checks runtime permissions through ContextCompat and hands any missing ones to
 * PermissionRequestActivity. The static callback field is the one slot shared with that Activity,
 * so a second checkAndRequest before the first result arrives replaces the first callback.
 */
package com.privevia.assemble.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限辅助类 
 */
public final class PermissionUtil {


	/**
	 * 检测权限，进行权限申请
	 */
	public static void checkAndRequest(Context context,
			PermissionCallback callback, String... permissions) {
		// Storing the callback first lets both the immediate-grant path and the Activity's result
		// path find it.
		PermissionUtil.callback = callback;

		if (areAllGranted(context, permissions)) {
			PermissionUtil.callback.onGranted();
		} else {
			PermissionRequestActivity.start(context, permissions);
		}
	}
	
	/**
	 * 自动判断权限，尝试申请权限
	 */
	public static void requestPermissions(final Activity activity,
			final int requestCode, final String... permissions) {
		if (!areAllGranted(activity, permissions)) {
			ActivityCompat.requestPermissions(activity, permissions,
					requestCode);
		}
	}

	/**
	 * 检查该权限是否开启，开启返回true，未开启返回false
	 */
	public static boolean isGranted(Context context, final String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 检查一组权限是否都开启，是为true，否为false
	 */
	public static boolean areAllGranted(Context context,
			final String... permissions) {
		// Returns true for an empty array, because the loop never meets a missing permission.
		for (String permission : permissions) {
			if (!isGranted(context, permission)) {
				return false;
			}
		}
		return true;
	}
	
    public static PermissionCallback callback;
}
