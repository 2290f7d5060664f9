package com.taltazo.permission.accessibility.events;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.AccessibilityEventType;
import com.taltazo.permission.accessibility2.AccessibilityNodeUtil;
import com.taltazo.permission.huawei.AccessibilityNodes;
import com.taltazo.permission.huawei.PermissionMarks;

/**
 * Works the Samsung settings page that the strategy opened for the flow in progress (the
 * AccessibilityEventType its last action set): finds the app's row, turns its switch on, marks
 * the permission done and goes back. Where a version's page lists entries before the apps, its
 * handler names the entry to open; a row not yet on screen is scrolled to. The handlers' entry
 * texts are chosen ones.
 */
public abstract class BaseEventHandler {
    protected final Context context;
    /**
     * The flow already done, so that the events its page still sends are left alone.
     */
    private AccessibilityEventType finished;

    public BaseEventHandler(Context context) {
        this.context = context;
    }

    /**
     * The entry that leads to the apps of a flow on this version's pages; null where the page
     * lists the apps itself.
     */
    protected String getEntryText(AccessibilityEventType type) {
        return null;
    }

    public void handleEvent(AccessibilityEvent event, AccessibilityService service, AccessibilityEventType type) {
        String permission = permissionOf(type);
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        if (permission == null || type == finished || root == null) {
            return;
        }
        AccessibilityNodeInfo label = AccessibilityNodeUtil.findByText(root, PermissionMarks.getTargetText());
        if (label == null) {
            String entry = getEntryText(type);
            if (entry == null || !AccessibilityNodeUtil.clickByText(root, entry)) {
                AccessibilityNodes.scrollForward(root);
            }
            return;
        }
        // The switch sits in the app's row, or (on the app's own page) anywhere on the page.
        AccessibilityNodeInfo toggle = findCheckable(label.getParent());
        if (toggle == null) {
            toggle = findCheckable(root);
        }
        if (toggle == null) {
            // A list that opens a page for each app: the next event comes from that page.
            AccessibilityNodeUtil.clickByText(root, PermissionMarks.getTargetText());
            return;
        }
        if (!toggle.isChecked()) {
            while (!toggle.isClickable() && toggle.getParent() != null) {
                toggle = toggle.getParent();
            }
            toggle.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        finished = type;
        PermissionMarks.markDone(permission);
        AccessibilityNodeUtil.performBack(service);
    }

    private static String permissionOf(AccessibilityEventType type) {
        switch (type) {
            case TOAST:
                return "toast_permission";
            case DIALNOTI:
                return "dial_noti_permission";
            case CALLRINGTONE:
                return "call_ringtone_permission";
            case BACKGROUNDPROTECT:
                return "background_protect_permission_lock";
            case AUTOBOOT:
                return "autoboot_permission";
            case TRUST_APP:
                return "background_protect_permission";
            default:
                return null;
        }
    }

    private static AccessibilityNodeInfo findCheckable(AccessibilityNodeInfo node) {
        if (node == null || node.isCheckable()) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findCheckable(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
