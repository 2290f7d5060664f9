/*
 * Image view that sizes its height from its drawable at the given width. When highlighting is on,
 * it paints a rectangle over the whole view while the view is pressed or selected. setPressed and
 * setSelected force a redraw so that onDraw can show or clear the overlay.
 */
package com.taltazo.permission.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taltazo.permission.ColorRes;

public final class HighlightImageView extends ImageView {
    private boolean square;
    private boolean highlighted;
    /**
     * Overlay paint, colored from the highlight color resource in the constructor.
     */
    private Paint paint = new Paint();

    public HighlightImageView(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setColor(this.getResources().getColor(ColorRes.highlight));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();
        // Drawables with no positive intrinsic width fall back to default measuring, which also
        // avoids dividing by zero below.
        if (d != null && d.getIntrinsicWidth() > 0) {
            // Width is the spec size whatever the spec mode. Example: width 300 with a 200x100
            // drawable gives 300*100/200 = 150, truncated by integer division.
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h;
            if (this.square) {
                h = w;
            } else {
                // keep the drawable's aspect ratio at the given width
                h = w * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            }
            this.setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measured size is used, so the overlay covers the full bounds, padding included.
        float measuredHeight = this.getMeasuredHeight();
        float measuredWidth = this.getMeasuredWidth();
        if ((this.isPressed() || this.isSelected()) && this.highlighted) {
            // Drawn after super.onDraw, so the overlay sits on top of the image.
            canvas.drawRect(0.0F, 0.0F, measuredWidth, measuredHeight, paint);
        }

    }

    @Override
    public final void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // A redraw is needed because onDraw reads the pressed state.
        this.invalidate();
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        this.invalidate();
    }
}
