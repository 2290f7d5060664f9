/*
 * Writes a fixed repair label plus the given percentage, coloured with the highlight colour, into
 * the guide's progress and status text views; either view may be null and is then skipped.
 */
package com.taltazo.permission;

import android.text.Html;

import com.taltazo.permission.utils.ColorUtils;

final class RepairProgressRunnable implements Runnable {

    final PermissionAccessibilityGuide guide;
    final int progress;

    RepairProgressRunnable(PermissionAccessibilityGuide guide, int progress) {
        this.guide = guide;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (guide.progressTextView != null) {
            guide.progressTextView.setText(Html.fromHtml("修复中 <font color=\"" + ColorUtils.getColor(ColorRes.progressHighlight) +
                    "\">" + progress + "%"));
        }
        if (guide.statusTextView != null) {
            guide.statusTextView.setText("修复中");
        }
    }
}
