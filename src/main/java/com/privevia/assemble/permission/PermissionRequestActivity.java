/*
 * Runs a runtime permission request from a helper Activity. start launches it with the permission
 * names as an extra. onCreate shrinks its window and asks the system for the permissions.
 * onRequestPermissionsResult reports the outcome to PermissionUtil.callback, clears that field,
 * then finishes. The callback has to be stored before start runs, as
 * PermissionUtil.checkAndRequest does.
 */
package com.privevia.assemble.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.privevia.assemble.log.Logger;

/**
 * 功能：权限请求的专用的Activity
 * 备注：动态权限申请类
 */

public class PermissionRequestActivity extends Activity {

	private String[] permissions;

	/**
	 * Returns without launching when the array is null or empty or when every permission is
	 * already granted, so the Activity opens only while at least one permission is missing.
	 */
	public static void start(Context context, String... permissions) {
		// 检查参数合法性
		if (permissions == null || permissions.length <= 0
				|| PermissionUtil.areAllGranted(context, permissions)) {
			return;
		}

		Intent intent = new Intent(context, PermissionRequestActivity.class);
		intent.putExtra("EXTRA_PERMISSION", permissions);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 将Activity至于左上角，且大小设置为1个像素
		Window window = getWindow();
		// Placing a 1x1 window at the origin keeps the helper from covering the caller while the
		// system permission dialog is shown.
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.height = 1;
		params.width = 1;
		window.setAttributes(params);

		// 设置关联flag
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		// 获取要申请的权限
		Intent intent = getIntent();
		if (null != intent) {
			permissions = intent.getStringArrayExtra("EXTRA_PERMISSION");
		}

		// Request code 33 must match the value checked in onRequestPermissionsResult, or the
		// callback is never called.
		PermissionUtil.requestPermissions(this, 33, permissions);
	}

	@Override
	protected void onResume() {
		Logger.debug("onResume");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Logger.debug("onDestroy");
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Logger.debug("onRequestPermissionsResult--- requestCode:" + requestCode);
		// 权限获取
		if (33 == requestCode) {
			if (PermissionUtil.callback != null) {
				if (allGranted(grantResults)) {
					PermissionUtil.callback.onGranted();
				} else {
					PermissionUtil.callback.onDenied();
				}
				// Clearing the shared field makes each stored callback fire at most once, so every
				// new request needs its callback set again.
				PermissionUtil.callback = null;
			}
		}

		finish();// 授权失败也直接销毁
	}

	/**
	 * An empty result array, which the system delivers when the request is cancelled, counts as
	 * denied.
	 */
	private static boolean allGranted(final int[] grantResults) {
		if (grantResults.length <= 0) {
			return false;
		}
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

}
