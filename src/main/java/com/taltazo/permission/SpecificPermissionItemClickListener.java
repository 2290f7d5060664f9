/*
 * Click handler whose action depends on the clicked view's tag. A String tag is a permission key
 * whose action is run; an Integer tag is a row index to select. Any other tag is ignored.
 */
package com.taltazo.permission;

import android.view.View;

final class SpecificPermissionItemClickListener implements View.OnClickListener {
    final private SpecificPermissionActivity activity;

    SpecificPermissionItemClickListener(SpecificPermissionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof String) {
            BasePermissionGuide helper = activity.permissionHelper;
            // After the action runs, the selected row is marked done and its bit is set in
            // clickedIndex. Selection then moves to the next row unless this row is the last. For
            // example, with guideCount 5, selectedIndex 2 sets bit value 4 and selection moves to
            // 3.
            helper.runAction((String) tag);
            SpecificPermissionActivity.markSelectedDone(activity);
            // Only indexes below 32 map to distinct bits, because Java masks int shift counts to
            // five bits.
            activity.clickedIndex |= 1 << activity.selectedIndex;
            if (activity.selectedIndex < activity.guideCount - 1) {
                SpecificPermissionActivity.setSelectedIndex(activity, activity.selectedIndex + 1);
            }
        } else if (tag instanceof Integer) {
            int index = (Integer) tag;
            SpecificPermissionActivity.setSelectedIndex(activity, index);
        }
    }
}
