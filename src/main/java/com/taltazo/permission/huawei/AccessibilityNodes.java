package com.taltazo.permission.huawei;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Node helpers of the accessibility flows.
 */
public final class AccessibilityNodes {

    /**
     * Scrolls the first scrollable node, the given one or one below it (depth first), one page
     * forward, to bring rows further down into view. Does nothing when none scrolls.
     */
    public static boolean scrollForward(AccessibilityNodeInfo node) {
        if (node == null) {
            return false;
        }
        if (node.isScrollable()) {
            return node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            if (scrollForward(node.getChild(i))) {
                return true;
            }
        }
        return false;
    }
}
