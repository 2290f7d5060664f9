package com.taltazo.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.base.ui.FuncBarSecondaryView;
import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.TPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older guide list (PermissionGuideMainActivity routes to it without accessibility): one row
 * a permission of the device's strategy, which runs its action (PermissionItemClickListener); the
 * close button asks before leaving. Nothing in the app starts it.
 */
@Deprecated
public class PermissionGuideActivity extends TPBaseActivity {
    String source;
    BasePermissionGuide permissionGuide;
    /**
     * The flags (PermissionFlagMap) of the rows clicked, and of all rows.
     */
    int grantedMask;
    int requiredMask;
    List<String> guideList;
    List<String> shownPermissions = new ArrayList<>();
    List<View> permissionItems = new ArrayList<>();
    int maxClickedIndex = -1;
    int nextIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("source");
        permissionGuide = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false);
        guideList = permissionGuide.getPermissionList();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        FuncBarSecondaryView titleBar = new FuncBarSecondaryView(this);
        titleBar.setTitle(getString(StringIds.GUIDE_TITLE));
        titleBar.findViewById(ViewIds.funcBarBack).setOnClickListener(new GuideClickListener(this));
        layout.addView(titleBar,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(DimenRes.funcBarHeight)));
        for (String permission : guideList) {
            requiredMask |= BasePermissionGuide.permissionResIds.get(permission);
            TextView row = new TextView(this);
            row.setText(BasePermissionGuide.permissionLabels.get(permission));
            row.setTag(permission);
            row.setOnClickListener(new PermissionItemClickListener(this));
            permissionItems.add(row);
            layout.addView(row,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(DimenRes.itemHeight)));
        }
        TextView link = new TextView(this);
        link.setText(StringIds.openSettingsText);
        link.setOnClickListener(new OpenBrowserClickListener(this));
        layout.addView(link);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        onCloseClicked();
    }

    /**
     * Asks before leaving the guide.
     */
    void onCloseClicked() {
        CommonDialog dialog = new CommonDialog(this, 0);
        View content = LayoutInflater.from(this).inflate(LayoutIds.dialogContent, null);
        ((TextView) content.findViewById(ViewIds.dialogMessage))
                .setText(StringUtils.formatWithAppLabel(StringIds.exitGuideMessage));
        content.findViewById(ViewIds.dialogConfirm).setOnClickListener(new ExitClickListener(this, dialog));
        content.findViewById(ViewIds.dialogCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setContentView(content);
        dialog.setTitle(StringIds.exitGuideTitle);
        dialog.show();
    }

    /**
     * A device with no strategy of its own: the step page for the permission.
     */
    void openSpecificGuide(String permission) {
        Intent intent = new Intent(this, SpecificPermissionActivity.class);
        intent.putExtra("permission_list", new String[]{permission});
        startActivity(intent);
    }
}
