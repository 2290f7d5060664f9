package com.taltazo.permission.oppo;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.accessibility2.AccessibilityNodeUtil;
import com.taltazo.permission.huawei.AccessibilityNodes;
import com.taltazo.permission.huawei.PermissionMarks;

import java.util.ArrayList;
import java.util.List;

/**
 * OPPO引导步骤跟踪器
 * 用于跟踪OPPO权限设置引导流程中的各个步骤
 */
public final class OppoGuideStepTracker {
    private final String step1Key = "step1";
    private final String step2Key = "step2";
    private final String step3Key = "step3";
    private final String step4Key = "step4";
    private final String step5Key = "step5";
    private final String step6Key = "step6";
    /**
     * Once set, processNode returns true at once and does no more clicks or navigation.
     */
    private boolean done = false;
    /**
     * Each key is recorded so each click happens at most once per tracker. A new flow needs a new
     * instance.
     */
    private List<String> completedSteps = new ArrayList<>();

    public final boolean processNode(AccessibilityNodeInfo nodeInfo, AccessibilityService accessibilityService) {
        if (this.done) {
            return true;
        }
        // Checked first because the list page also shows the 悬浮窗管理 entry. Reversing the order
        // would treat the list as the overlay page.
        if (AccessibilityNodeUtil.textExists(nodeInfo, "应用权限管理")) {
            // step3 means we came back from the overlay page after clicking the target. Finishing
            // calls markToastPermission and leaves.
            if (this.completedSteps.contains(step3Key)) {
                if (this.completedSteps.contains(step4Key)) {
                    return this.done;
                }
                this.completedSteps.add(step3Key);
                this.done = true;
                PermissionMarks.markToastPermission();
                AccessibilityNodeUtil.performBack(accessibilityService);
            } else {
                List<AccessibilityNodeInfo> local = nodeInfo.findAccessibilityNodeInfosByText("悬浮窗管理");
                if (local == null || local.size() <= 0) {
                    if (this.completedSteps.contains(step1Key)) {
                        return this.done;
                    }
                    // The entry is not visible yet, so scroll and retry on the next event.
                    AccessibilityNodes.scrollForward(nodeInfo);
                } else if (!this.completedSteps.contains(step1Key)) {
                    AccessibilityNodeUtil.clickByText(nodeInfo, "悬浮窗管理");
                    this.completedSteps.add(step1Key);
                }
            }
        } else if (AccessibilityNodeUtil.textExists(nodeInfo, "悬浮窗管理")) {
            // step2 means the target was already clicked, so record step3 and go back to the list
            // once.
            if (this.completedSteps.contains(step2Key)) {
                if (this.completedSteps.contains(step3Key)) {
                    return this.done;
                }
                this.completedSteps.add(step3Key);
                AccessibilityNodeUtil.performBack(accessibilityService);
            } else {
                List<AccessibilityNodeInfo> local = nodeInfo.findAccessibilityNodeInfosByText(PermissionMarks.getTargetText());
                if (local == null || local.size() <= 0) {
                    if (this.completedSteps.contains(step2Key)) {
                        return this.done;
                    }
                    AccessibilityNodes.scrollForward(nodeInfo);
                } else if (!this.completedSteps.contains(step2Key)) {
                    AccessibilityNodeUtil.clickByText(nodeInfo, PermissionMarks.getTargetText());
                    this.completedSteps.add(step2Key);
                }
            }
        }
        return this.done;
    }
}
