/*
 * Handles a tap on one permission row of PermissionGuideActivity: the row's tag names the
 * permission, which the guide strategy either runs at once or opens as a step page, and then the
 * activity's shared progress fields are updated.
 */
package com.taltazo.permission;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.PermissionPrefs;

final class PermissionItemClickListener implements View.OnClickListener {
        final PermissionGuideActivity activity;

        PermissionItemClickListener(PermissionGuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The tag must be a String key that is also in permissionResIds and in guideList for
            // the steps below to work.
            String permission = (String) v.getTag();
            TextUtils.isEmpty(this.activity.source);
            // On these ROMs or with these vendor packages the strategy runs the action directly;
            // elsewhere the step page opens for it.
            boolean runsDirectly = DeviceUtil.isRomV6() ||
                    DeviceUtil.isRomV7() ||
                    DeviceUtil.isRomV5() ||
                    DeviceUtil.isRomV8() ||
                    DeviceUtil.isRomV9() ||
                    DeviceUtil.isNx569hMarshmallow() ||
                    DeviceUtil.isOe106Oreo1() ||
                    DeviceUtil.isRomV10() ||
                    BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager") ||
                    BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.oppoSafePackages) ||
                    BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorSafePackages) ||
                    BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages) ||
                    BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe") ||
                    BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") ||
                    BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages);
            if (runsDirectly) {
                this.activity.permissionGuide.runAction(permission);
            } else {
                this.activity.openSpecificGuide(permission);
            }
            // ORs in this permission's bit; for example a mask of 2 with a value of 8 becomes 10,
            // and a repeated tap leaves it unchanged.
            this.activity.grantedMask = this.activity.grantedMask | BasePermissionGuide.permissionResIds.get(permission).intValue();
            int i = this.activity.guideList.indexOf(permission);
            // Records the clicked key only while the first-show preference is true; the preference
            // defaults to true when unset.
            if (PermissionPrefs.getBooleanValue("permissionlist_guide_first_show", true)) {
                this.activity.shownPermissions.add(this.activity.guideList.get(i));
            }
            // Tracks the furthest row tapped: with 5 items and max 1, tapping row 3 sets max 3 and
            // nextIndex 4, while tapping row 4 sets max 4 and leaves nextIndex, since no row
            // follows.
            if (i > this.activity.maxClickedIndex) {
                this.activity.maxClickedIndex = i;
                if (i < this.activity.permissionItems.size() - 1) {
                    this.activity.nextIndex = i + 1;
                }
            }
            // The activity closes itself only when every required bit is set and the required mask
            // is exactly 8.
            if (this.activity.grantedMask == this.activity.requiredMask && this.activity.requiredMask == 8) {
                this.activity.finish();
            }
        }
    }
