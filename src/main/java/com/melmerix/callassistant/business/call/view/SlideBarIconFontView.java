/*
 * Vertical index bar that draws a list of IndexBarEntry texts, each with its own font size and
 * typeface, spaced evenly down the view. It reports the entry under the finger to a
 * SelectionCallback. onMeasure sets the layout: the entries are centred vertically, or the gap
 * between them is shrunk until they fit. onDraw and onTouchEvent both use indexSize, indexSpacing
 * and startOffset, so they map the same slots: slot j starts at startOffset +
 * j*(indexSize+indexSpacing).
 */
package com.melmerix.callassistant.business.call.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class SlideBarIconFontView extends View {
    private static final String TAG = "SlideBarIconFontView";
    private List<IndexBarEntry> indexes = new ArrayList<>();
    private int viewHeight, viewWidth;
    /**
     * Height of one slot in pixels (16dp); the drawn text size comes from each entry instead.
     */
    private float indexSize;
    /**
     * Gap between slots, 8dp at first. onMeasure may shrink it and never sets it back, so a later
     * measure starts from the shrunk value.
     */
    private float indexSpacing;
    /**
     * Y of the first slot's top edge, set in onMeasure.
     */
    private float startOffset;
    private Paint paint = null;
    private SelectionCallback listener;

    public SlideBarIconFontView(Context context) {
        super(context);
        initPaint();
    }

    public SlideBarIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SlideBarIconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        //实例化画笔
        paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        //文字居中
        paint.setTextAlign(Paint.Align.CENTER);
        //颜色
        paint.setColor(Color.parseColor("#D81B60"));
        //抗锯齿
        paint.setAntiAlias(true);
        indexSize = DimenUtils.dpToPx(16);
        indexSpacing = DimenUtils.dpToPx(8);
    }

    public final void setOnIndexListener(SelectionCallback listener) {
        this.listener = listener;
    }


    public final void setIndexes(List<IndexBarEntry> newLetters) {
        Logger.debug("setIndexes");
        // List.equals compares element by element, so an equal list skips the copy and the
        // relayout; otherwise the entries are copied rather than kept by reference.
        if (!this.indexes.equals(newLetters)) {
            this.indexes.clear();
            this.indexes.addAll(newLetters);
            Logger.debug("setIndexes:letters size:"+ indexes.size());
            this.requestLayout();
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = this.getMeasuredHeight();
        this.viewWidth = this.getMeasuredWidth();
        // Example with height 400, slot 32 and gap 16: ten entries need 320+144=464, more than
        // 400, so the gap becomes (400-320)/9≈8.9 and the first slot sits at the top. Five entries
        // need 160+64=224, so startOffset becomes (400-224)/2=88.
        if (this.indexSize * (float) this.indexes.size() + this.indexSpacing * (float) (this.indexes.size() - 1) > (float) this.viewHeight) {
            this.indexSpacing = ((float) this.viewHeight - this.indexSize * (float) this.indexes.size()) / (float) (this.indexes.size() - 1);
            this.startOffset = 0.0F;
        } else {
            this.startOffset = ((float) this.viewHeight - this.indexSize * (float) this.indexes.size() - this.indexSpacing * (float) (this.indexes.size() - 1)) / 2.0F;
        }
    }

    protected void onDraw(Canvas canvas) {
        int j;
        for (j = 0; j < this.indexes.size(); ++j) {

            IndexBarEntry letter = this.indexes.get(j);
            if (letter.getTypeface() != null) {
                this.paint.setTypeface(letter.getTypeface());
            } else {
                this.paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            this.paint.setTextSize(letter.getFontSize());
            Rect bounds = new Rect();
            this.paint.getTextBounds(this.indexes.get(j).getText(), 0, this.indexes.get(j).getText().length(), bounds);
            // This equals (width + paddingLeft - paddingRight)/2, the centre of the padded content
            // area, and is used as x because the paint centres the text.
            int centerX = (this.getRight() - this.getLeft() - this.getPaddingRight() + this.getPaddingLeft()) / 2;
            // The baseline sits half a slot plus half the glyph height below the slot's top, which
            // centres the glyph. For example, j=2 with slot 32, gap 16, offset 88 and glyph height
            // 20 gives 96 + 26 + 88 = 210.
            float v = (this.indexSize + this.indexSpacing) * (float) j + (int) (this.indexSize / 2.0F + (float) (bounds.height() / 2)) + this.startOffset;
            Logger.debug("index : " + j + ",yPos: "+ v);
            canvas.drawText(this.indexes.get(j).getText(), (float) centerX, v, this.paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Logger.debug("onTouchEvent happened");
        float y = event.getY();
        // This counts one gap after every entry, so it reaches one gap past the last drawn slot,
        // and touches down to there still count.
        float total = this.indexSize * (float) this.indexes.size() + this.indexSpacing * (float) this.indexes.size();
        // A press outside the bar returns false, leaving the gesture to other views; the top bound
        // also accepts touches up to one gap above the first slot.
        if (y < this.startOffset - this.indexSpacing) {
            return false;
        } else if (y > this.startOffset + total) {
            return false;
        } else {
            // For example, with offset 88 and slot plus gap 48, y=200 gives floor(112/48)=2. The
            // clamping pulls touches in the margins to the first or last entry, and with no
            // entries the index ends at -1.
            int index = (int)Math.floor((y - this.startOffset) / (this.indexSize + this.indexSpacing));
            if (index < 0) {
                index = 0;
            }

            if (index > this.indexes.size() - 1) {
                index = this.indexes.size() - 1;
            }

            // Only press and move report a selection, so lifting the finger reports nothing;
            // returning true below keeps the rest of the gesture coming to this view.
            if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) && this.listener != null && index >= 0) {
                IndexBarEntry letter = this.indexes.get(index);
                this.listener.onSelected(index, letter.getText());
            }

            return true;
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the stored sizes change here; startOffset and the gap are recomputed only in
        // onMeasure.
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }
}
