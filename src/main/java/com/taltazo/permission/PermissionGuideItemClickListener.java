/*
 * Click handler for a guide row's open button. It stores a done_setted_<key> preference as true,
 * then has the row's strategy run the action for that permission key.
 */
package com.taltazo.permission;

import android.view.View;

import com.taltazo.permission.utils.PermissionPrefs;

import java.util.HashMap;
import java.util.Map;

final class PermissionGuideItemClickListener implements View.OnClickListener {
    private final String permissionKey;
    private final PermissionGuideItemView itemView;

    PermissionGuideItemClickListener(PermissionGuideItemView itemView, String permissionKey) {
        this.itemView = itemView;
        this.permissionKey = permissionKey;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before runAction, so it is set even if the action fails. For
        // example, the key toast_permission gives the preference name
        // done_setted_toast_permission.
        PermissionPrefs.setBooleanValue("done_setted_" + permissionKey, true);
        Map<String, String> params = new HashMap<>();
        params.put("event", "event_accessiblity_guide_hand_open");
        params.put("permission", permissionKey);
        itemView.strategy.runAction(permissionKey);
    }
}
