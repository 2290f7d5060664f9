package com.taltazo.permission.accessibility2;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * What the accessibility service does on a settings page: find a text among the window's nodes,
 * click it, go back. The nodes are walked one by one, so a text matches the node that shows it.
 */
public final class AccessibilityNodeUtil {

    /**
     * The first node, root included, whose text contains the given text; null when none does.
     */
    public static AccessibilityNodeInfo findByText(AccessibilityNodeInfo root, String text) {
        if (root == null || text == null) {
            return null;
        }
        CharSequence nodeText = root.getText();
        if (nodeText != null && nodeText.toString().contains(text)) {
            return root;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            AccessibilityNodeInfo found = findByText(root.getChild(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean textExists(AccessibilityNodeInfo root, String text) {
        return findByText(root, text) != null;
    }

    /**
     * Clicks the node showing the text, or the nearest ancestor that takes clicks (a list row
     * often does, not its label).
     */
    public static boolean clickByText(AccessibilityNodeInfo root, String text) {
        AccessibilityNodeInfo node = findByText(root, text);
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        return node != null && node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    public static void performBack(AccessibilityService service) {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
    }
}
