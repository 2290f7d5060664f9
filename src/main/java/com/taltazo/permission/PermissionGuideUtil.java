/*
 * Static helpers for permission guides. One reads the version name of a fixed security-center
 * package. The others work on accessibility node trees: dumping the active window's tree to the
 * log with indentation, testing for a view id, and finding the first ListView with a depth-first
 * search.
 */
package com.taltazo.permission;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public final class PermissionGuideUtil {

    /**
     * 获取魅族安全中心的版本号
     *
     * @param context 全局上下文
     * @return 魅族安全中心版本号
     */
    public static String getMeizuSecVersion(Context context) {
        // If the lookup fails for any reason, such as the package not being installed, this
        // fallback text is returned. Callers cannot assume the result is a version number.
        String versionName = "Failed to get Meizu sec version";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.meizu.safe", 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("PermissionGuideUtil", "Failed to get Meizu sec version:"+e.toString());
        }
        return versionName;
    }

    /**
     * Pre-order recursive dump: each node is logged with three spaces per depth level, then its
     * children at depth+1. For example, a grandchild of the root is indented six spaces.
     */
    private static void dumpNode(AccessibilityNodeInfo node, int i) {
        String tag = "";
        for (int j = 0; j < i; j++) {
            tag += "   ";
        }
        if (node == null) {
            tag += "node=null";
        } else {
            tag += "class=" + (node.getClassName() == null ? "null" : node.getClassName());
            tag += ",  id=" + (node.getViewIdResourceName() == null ? "null" : node.getViewIdResourceName());
            tag += ",  text=" + (node.getText() == null ? "null" : node.getText());
        }
        Log.i("DumpNode", tag);
        // A null child has already been logged as node=null and is not descended into.
        if (node == null) {
            return;
        }
        for (int j = 0; j < node.getChildCount(); j++) {
            dumpNode(node.getChild(j), i + 1);
        }
    }

    public static void dumpNodeTree(AccessibilityService service) {
        // getRootInActiveWindow can return null, for example when there is no active window, and
        // then nothing is logged.
        AccessibilityNodeInfo node = service.getRootInActiveWindow();
        if (node != null) {
            dumpNode(node, 0);
        }
    }

    /**
     * Returns true when at least one node under root has the given view id, and treats a null list
     * as absent. root must not be null.
     */
    public static boolean hasViewId(AccessibilityNodeInfo root, String targetViewId) {
        List<AccessibilityNodeInfo> list = root.findAccessibilityNodeInfosByViewId(targetViewId);
        if (list != null && list.size() > 0) {
            Log.i("PermissionGuideUtil", "page contains id:" + targetViewId);
            return true;
        } else {
            Log.i("PermissionGuideUtil", "page not contains id:" + targetViewId);
            return false;
        }
    }

    /**
     * Returns the first node, searching first child first, whose class name is exactly
     * android.widget.ListView. Returns null if none is found.
     */
    public static AccessibilityNodeInfo findListView(AccessibilityNodeInfo info) {
        if (info == null) {
            return null;
        }
        // A node with no children is rejected before its class is checked, so a ListView with no
        // children is never returned.
        if (info.getChildCount() == 0) {
            return null;
        }
        if (info.getClassName() != null && info.getClassName().equals("android.widget.ListView")) {
            return info;
        } else {
            for (int i = 0; i < info.getChildCount(); i++) {
                AccessibilityNodeInfo listView = findListView(info.getChild(i));
                if (listView != null) {
                    return listView;
                }
            }
        }
        return null;
    }
}
