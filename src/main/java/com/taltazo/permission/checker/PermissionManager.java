/*
 * Runs a permission round through a borrowed Activity. Pending permissions are asked with the
 * system dialog. Permissions the user has blocked go instead to the app's settings page, shown
 * with a toast that names their categories. Once both lists are empty the Activity is finished.
 * attach, onPermissionsResult and onSettingsResult each end in dispatchNext, which picks the next
 * step.
 */
package com.taltazo.permission.checker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.taltazo.base.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PermissionManager {

    /**
     * Shared by both host Activities, and its context is fixed from the first caller.
     */
    private static PermissionManager instance;
    private Context context;
    /**
     * Set by attach and cleared by detach, and while it is null dispatchNext does nothing.
     */
    private Activity activity;
    private ShellCallback callback;
    /**
     * Permissions still to be shown in the system dialog; attach may move entries from here to
     * settingsPermissions.
     */
    private LinkedList<String> pendingRequests = new LinkedList<>();
    /**
     * Permissions only the settings page can change; onSettingsResult empties it after that page
     * returns.
     */
    private List<String> settingsPermissions = new ArrayList<>();
    private List<String> checkedPermissions = new ArrayList<>();

    private PermissionManager() {
    }

    /**
     * Storing getApplicationContext keeps the process-wide instance from holding the Activity that
     * is passed in.
     */
    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                instance = new PermissionManager();
                instance.context = context.getApplicationContext();
            }
        }
        return instance;
    }

    /**
     * 接管权限申请流程
     * @param actual 伪装Activity
     */
    public final void attach(Activity actual) {
        this.activity = actual;

        Iterator<String> it = this.pendingRequests.iterator();

        while (it.hasNext()) {
            String permission = it.next();

            // No rationale means either a genuine first ask or a permission the user blocked, and
            // a per-permission preference flag tells them apart. For example, in the first round
            // the key is missing, so the flag reads true, the permission stays pending and the
            // flag is set to false. If the user later blocks it, both values are false and it
            // moves to settings.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                Log.i("PermissionShell", permission + " should not show request rationale");
                SharedPreferences sp = this.context != null ? this.context.getSharedPreferences("permission_pref_key", Context.MODE_PRIVATE) : null;

                boolean state = sp != null ? sp.getBoolean(permission, true) : true;
                if (state) {
                    Log.i("PermissionShell", permission + " : really the first time request permission");
                    if (this.context != null) this.context.getSharedPreferences("permission_pref_key", Context.MODE_PRIVATE).edit().putBoolean(permission, false).apply();
                } else {
                    Log.i("PermissionShell", permission + " : not the first time request permission,so add to setting permission list");
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    it.remove();
                    this.settingsPermissions.add(permission);
                }
            } else {
                Log.i("PermissionShell", permission + " should show request rationale");
            }
        }

        // 发起下一次请求
        dispatchNext();
    }

    /**
     * Maps each settings permission to a category label and skips unknown permissions and repeated
     * labels, so fine and coarse location give one label. It joins the labels with commas.
     */
    private String buildMessage() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0;i < this.settingsPermissions.size(); i++) {
            String perm = this.settingsPermissions.get(i);

            String text = "";
            switch (perm){
                case Manifest.permission.ACCESS_FINE_LOCATION://精确定位
                case Manifest.permission.ACCESS_COARSE_LOCATION://模糊定位
                    text = "位置";
                    break;
                case Manifest.permission.CALL_PHONE: //拨打电话
                    text = "电话";
                    break;
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_SMS: //读取短信
                    text = "短信";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE://读取sdcard储存
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: //写入sdcard储存
                    text = "存储";
                    break;
                case Manifest.permission.READ_CONTACTS://读取联系人
                case Manifest.permission.WRITE_CONTACTS://写入联系人
                    text = "通讯录";
                    break;
                case Manifest.permission.CAMERA: //相机
                    text = "相机";
                    break;
                case Manifest.permission.RECORD_AUDIO://录音
                    text = "麦克风";
                    break;
            }

            if (!TextUtils.isEmpty(text) && !list.contains(text)) {
                list.add(text);
            }
        }

        CharSequence joinedText = TextUtils.join(", ", list);
        // For example, [CAMERA, RECORD_AUDIO, CAMERA] yields 请前往 "权限" 开启 相机, 麦克风 功能, and a list
        // with no known label yields the generic prompt.
        return TextUtils.isEmpty(joinedText) ? "请确认应用权限状况" : String.format("请前往 \"权限\" 开启 %s 功能", joinedText);
    }

    /**
     * 请求剩余的权限,否则跳转设置页,全部处理完毕后关闭Activity
     */
    private void dispatchNext() {

        // With no host attached nothing can be requested or started, so the lists wait for the
        // next attach.
        if (this.activity == null) return;

        // Dialog requests come first, and the settings page opens only once pendingRequests is
        // empty.
        int checkSize = pendingRequests.size();
        if (checkSize > 0) {
            // 可申请
            Log.i("PermissionShell", "request normal permissions");
            final String[] array = new String[checkSize];
            for (int i = 0; i < pendingRequests.size(); i++) {
                array[i] = pendingRequests.get(i);
            }
            // Code 42 is never checked on return, because the host forwards every dialog result to
            // onPermissionsResult.
            ActivityCompat.requestPermissions(this.activity, array, 42);
            return;
        }

        if (this.settingsPermissions.size() > 0) {
            // 跳设置页

            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Code 43 is the value onSettingsResult waits for before it clears the settings list
            // and continues.
            ActivityCompat.startActivityForResult(this.activity, intent, 43, null);
            ToastUtils.showLong(context, buildMessage());
            Log.i("PermissionShell", "goto setting page.");
            return;
        }

        if (this.callback != null) {
            List<String> grantPermissions = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            for (String perm : this.checkedPermissions) {
                if (PermissionCheckUtils.isGranted(perm)) {
                    grantPermissions.add(perm);
                } else {
                    deniedPermissions.add(perm);
                }
            }
        }

        // 断开连接
        if (this.activity != null) {
            // Reached once both lists are empty, so finishing the host and clearing the references
            // ends the round.
            ActivityCompat.finishAfterTransition(this.activity);
            this.activity = null;
            this.callback = null;
        }

    }

    /**
     * 回调到权限管理
     * <p>
     *     由{@link PermissionFakeActivity}调用
     * </p>
     * @param permissions  请求的权限
     * @param grantResults 处理的结果
     */
    public final void onPermissionsResult(String[] permissions, int[] grantResults) {
        // Each answered permission leaves the queue whatever its result, and the results are only
        // logged.
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            Log.d("PermissionShell", perm + ":" + grantResults[i]);

            this.pendingRequests.remove(perm); // remove请求了的权限
        }

        // 询问是否还有其他权限
        dispatchNext();
    }

    public final void onSettingsResult(int requestCode) {
        Log.i("PermissionShell", "request code is :" + requestCode);
        if (requestCode == 43) {

            Iterator<String> it = this.settingsPermissions.iterator();

            while (it.hasNext()) {
                String perm = it.next();

                PermissionCheckUtils.isGranted(perm);

                // Every settings permission is dropped whatever its state, so the next
                // dispatchNext moves on instead of reopening settings.
                it.remove();
            }

            dispatchNext();
        }
    }

    /**
     * Called from the host's onDestroy. The pending and settings lists are kept, so a later attach
     * resumes them.
     */
    public final void detach() {
        Log.i("PermissionShell", "onActivityDestroy");
        this.activity = null;
        this.callback = null;
        this.checkedPermissions.clear();
    }
}
