/*
 * Describes the power optimisation row under key "p", with a fixed title and no summary. It counts
 * as granted when checkDontOptimizePower returns true.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class PowerOptimizationItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.powerOptimization;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isPowerOptimizationSupported();
    }

    @Override
    public final String getKey() {
        return "p";
    }

    @Override
    public final String getTitle() {
        return "电量优化";
    }

    @Override
    public final String getSummary() {
        // Callers must handle this null summary.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkDontOptimizePower();
    }
}
