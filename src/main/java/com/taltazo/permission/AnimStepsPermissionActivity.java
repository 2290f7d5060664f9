package com.taltazo.permission;

import android.os.Bundle;
import android.widget.TextView;

import com.taltazo.permission.utils.TPBaseActivity;

/**
 * The steps of the permission guide, one line a permission of the device's strategy, closed by
 * its button. Nothing starts it.
 */
@Deprecated
public class AnimStepsPermissionActivity extends TPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder steps = new StringBuilder();
        for (String permission : PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false)
                .getPermissionList()) {
            steps.append(BasePermissionGuide.permissionLabels.get(permission)).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(steps);
        view.setOnClickListener(new AnimStepsFinishClickListener(this));
        setContentView(view);
    }
}
