/*
 * Handles the bottom action button of the older permission list activity. It re-derives completion
 * from the rows' bound items without refreshing them and stores the result as isAllPermissionDone.
 * It then either closes the screen or opens a setting guide chosen by the legacy-flow switch.
 */
package com.taltazo.permission.accessibilitypermission;

import android.content.Intent;
import android.view.View;

import com.taltazo.permission.PermissionAccessibilityGuide;
import com.taltazo.permission.PermissionGuideHalfAutoActivity;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.utils.HomeIntentFactory;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;

final class FinishClickListener implements View.OnClickListener {
    final AccessibilityPermissionProcessFateActivity activity;
    FinishClickListener(AccessibilityPermissionProcessFateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        //再次检查是否完成了所有权限设置
        boolean isAllPermissionDone = true;
        // Completion is a running AND over rows found by item id: one pending row makes it false
        // for good, and an empty list stays true.
        for (PermissionItem sp : activity.permissionItems) {
            AccessibilityItemView accessibilityItemView = activity.itemContainer.findViewById(sp.getId());
            if (isAllPermissionDone && accessibilityItemView.isDone()) {
                isAllPermissionDone = true;
            } else {
                isAllPermissionDone = false;
            }
        }
        SharedPrefsUtils.putValue(activity, "isAllPermissionDone", isAllPermissionDone);
        
        if (isAllPermissionDone) {
            activity.finish();
            // Going home needs both the back-to-home extra and the button showing the done label.
            // For example, with the extra set but the label still reading continue, the screen
            // just closes.
            if(!activity.needBackToHome || !activity.actionButton.getText().toString().trim().equals(activity.getResources().getString(StringIds.actionDone))){
                return;
            }
            activity.startActivity(HomeIntentFactory.create(activity));
            return;
        }
        
        if (CallerShowUtils.getLegacyFlow()) {
            Intent intent2 = new Intent(activity, PermissionAccessibilityGuide.class);
            intent2.putExtra("from", "callog");
            activity.startActivity(intent2);
        } else {
            // Type 9 is the same list type onResume passes when it launches this guide on its own.
            Intent intent = new Intent(activity,PermissionGuideHalfAutoActivity.class);
            intent.putExtra("permission_list_type",9);
            intent.putExtra("start_main_screen_when_exit",true);
            activity.startActivity(intent);
        }
    }
}
