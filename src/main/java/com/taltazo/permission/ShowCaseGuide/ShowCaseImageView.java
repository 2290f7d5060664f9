package com.taltazo.permission.ShowCaseGuide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the screen but for its focus area, which it outlines with a pulse until stopPulse.
 */
public final class ShowCaseImageView extends View {
    private static final int PULSE_STEPS = 8;
    private static final long PULSE_FRAME_MILLIS = 60L;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private FocusArea focusArea;
    private boolean pulsing = true;
    private int pulse;

    public ShowCaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hole is cut out of the dim layer, which needs a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(Color.argb(170, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
        invalidate();
    }

    public void stopPulse() {
        pulsing = false;
        pulse = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (focusArea == null) {
            return;
        }
        // The hole grows by up to PULSE_STEPS pixels and starts over while it pulses.
        float grow = pulse;
        hole.set(focusArea.x - focusArea.width / 2f - grow, focusArea.y - grow,
                focusArea.x + focusArea.width / 2f + grow, focusArea.y + focusArea.height + grow);
        float radius = focusArea.height / 4f;
        canvas.drawRoundRect(hole, radius, radius, clearPaint);
        if (pulsing) {
            pulse = (pulse + 1) % PULSE_STEPS;
            postInvalidateDelayed(PULSE_FRAME_MILLIS);
        }
    }
}
