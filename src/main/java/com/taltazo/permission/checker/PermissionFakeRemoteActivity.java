/*
 * Behaves the same as PermissionFakeActivity but is a separate Activity class. It ignores touches
 * and attaches to PermissionManager on create so queued permissions get requested. It forwards
 * dialog and settings results to the manager and detaches on destroy.
 */
package com.taltazo.permission.checker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

@Deprecated
public class PermissionFakeRemoteActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("PermissionShell", "onCreate called.");
        super.onCreate(savedInstanceState);

        // 窗口不接收触摸事件
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Attaching calls dispatchNext, so the first system dialog is requested from within
        // onCreate.
        PermissionManager.getInstance(this).attach(this); // 建立联系
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("PermissionShell", "onResume called.");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("PermissionShell", "onStart called.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 回调到权限管理
        PermissionManager.getInstance(this).onPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("PermissionShell", "FakeActivity request code is : " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Every code is forwarded, but onSettingsResult acts only on 43, the settings-page code,
        // so any other code is logged and dropped.
        PermissionManager.getInstance(this).onSettingsResult(requestCode);
    }

    /**
     * Clearing the manager's reference here keeps a finished host from being retained by the
     * manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 断开联系
        PermissionManager.getInstance(this).detach();
    }
}
