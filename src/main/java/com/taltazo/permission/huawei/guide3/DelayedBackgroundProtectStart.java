/*
 * Deferred starter for the background-protect overlay. HuaweiPermissionGuide posts it 100 ms after
 * opening the permission manager, and run starts the captured intent through the owner's context
 * only when shouldStart is true.
 */
package com.taltazo.permission.huawei.guide3;

import android.content.Intent;

@SuppressWarnings("PointlessBooleanExpression")
final class DelayedBackgroundProtectStart implements Runnable {
    DelayedBackgroundProtectStart(HuaweiPermissionGuide owner, boolean shouldStart, Intent intent) {
        this.owner = owner;
        this.shouldStart = shouldStart;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (true == shouldStart) {
            owner.context.startActivity(intent);
        }
    }

    final HuaweiPermissionGuide owner;
    final boolean shouldStart;
    final Intent intent;
}
