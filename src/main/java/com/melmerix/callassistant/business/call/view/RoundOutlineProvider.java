/*
 * Gives the fast-scroller hint a pill-shaped outline, inset 5dp on the left and 10dp on the right
 * and ending 15dp above the bottom.
 */
package com.melmerix.callassistant.business.call.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class RoundOutlineProvider extends ViewOutlineProvider {
    final ContactFastScrollerHint hintView;

    RoundOutlineProvider(ContactFastScrollerHint hintView) {
        this.hintView = hintView;
    }

    public final void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        float density = this.hintView.getResources().getDisplayMetrics().density;
        int right_pad = (int) (5.0F * density);
        int vert_pad = (int) (15.0F * density);
        // The radius is half the outline's width (width minus three pads), so the left and right
        // ends are semicircles. For example, density 2 and width 60 give pads of 10 and 30, a
        // rectangle from x 10 to 40 and y 0 to height-30, and a radius of 15. The integer division
        // truncates before the cast to float.
        outline.setRoundRect(right_pad, 0, width - right_pad * 2, height - vert_pad, (float) ((width - 3 * right_pad) / 2));
    }
}
