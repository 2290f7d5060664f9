/*
 * Requests either the contacts permission pair or the storage permission pair for one Activity,
 * and reports the outcome through a single stored PermissionCallback. If both permissions of a
 * pair are already granted, the callback fires at once. Otherwise the system dialog is shown with
 * a request code, and the Activity must forward its onRequestPermissionsResult to this helper's
 * method of the same name. That method checks every grant result, calls onGranted or onDenied, and
 * clears the callback. Only one request is tracked at a time, because each request method
 * overwrites the stored callback.
 */
package com.privevia.assemble.permission2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 描述：权限助手
 * <p>
 * 例子
 * permissionHelper.requestContactsPermission(new PermissionCallback() {
 *             @Override
 *             public void onGranted() {
 *
 *             }
 *
 *             @Override
 *             public void onDenied() {
 *
 *             }
 *         });
 * <p>
 * <p>
 * 注意：记得覆写 Activity的onRequestPermissionsResult，然后调用 onRequestPermissionsResult即可
 */
public final class PermissionHelper {


    /**
     * Request codes accepted by onRequestPermissionsResult: contacts uses 4 and storage uses 7,
     * and a result with any code outside 1 to 8 is ignored.
     */
    private final int requestCodeOne = 1;
    private final int requestCodeTwo = 2;
    private final int requestCodeThree = 3;
    private final int requestCodeContacts = 4;
    private final int requestCodeFive = 5;
    private final int requestCodeSix = 6;
    private final int requestCodeStorage = 7;
    private final int requestCodeEight = 8;


    /**
     * Set by each request method and cleared only after a result is delivered, so a second request
     * made before the first answer arrives replaces the first callback.
     */
    private PermissionCallback callback;
    private Activity activity;


    public PermissionHelper(Activity activity) {
        this.activity = activity;

    }

    /**
     * 请求联系人权限 读、写
     *
     * @param callback
     */
    public final void requestContactsPermission(final PermissionCallback callback) {
        this.callback = callback;
        // Both read and write must already be granted; if either is missing, both are requested
        // together so that one result array covers the pair.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            if (this.callback != null) {
                this.callback.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]
                {
                        Manifest.permission.READ_CONTACTS ,
                        Manifest.permission.WRITE_CONTACTS
                }, requestCodeContacts);
        }

    }


    /**
     * 请求读写权限
     *
     * @param callback
     */
    public final void requestStoragePermission(PermissionCallback callback) {
        this.callback = callback;
        //检查是否已经有了写入数据到外存的权限
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已经有了权限，处理业务逻辑
            if (this.callback != null) {
                this.callback.onGranted();
            }
        } else {
            //申请权限
            ActivityCompat.requestPermissions(activity, new String[]
                    {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, requestCodeStorage);
        }
    }


    /**
     * 请求权限回调处理
     * @param requestCode
     * @param grantResults
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case requestCodeOne:
            case requestCodeTwo:
            case requestCodeThree:
            case requestCodeContacts:
            case requestCodeFive:
            case requestCodeSix:
            case requestCodeStorage:
            case requestCodeEight:
                if (callback != null) {
                    // A grant array such as {GRANTED, DENIED} gives onDenied, and an empty array,
                    // which the system returns when the request is interrupted, also gives
                    // onDenied.
                    boolean userAgree = false;
                    if (grantResults.length > 0) {
                        userAgree = true;
                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                userAgree = false;
                                break;
                            }
                        }
                    }
                    if (userAgree) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                    // Clearing the callback means a repeated result for the same request is not
                    // reported a second time.
                    callback = null;
                }
                break;
        }
    }

}
