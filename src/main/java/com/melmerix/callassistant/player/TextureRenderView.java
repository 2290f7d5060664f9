/*
 * Shows video on a TextureView and hands all sizing to a ViewSizeMeasurer, while
 * TextureSurfaceListener follows the texture's lifecycle and tells registered RenderCallbacks
 * about it. Video size, sample aspect ratio and rotation are stored in the measurer, and a new
 * layout makes onMeasure read them back.
 */
package com.melmerix.callassistant.player;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public final class TextureRenderView extends TextureView implements RenderView{

    private ViewSizeMeasurer measurer = new ViewSizeMeasurer(this);


    public TextureRenderView(Context context) {
        super(context, null, 0);
        // This works in the constructor because field initializers such as surfaceListener run
        // before the constructor body.
        setSurfaceTextureListener(surfaceListener);
    }

    TextureSurfaceListener surfaceListener = new TextureSurfaceListener(this);

    @Override
    protected final void onDetachedFromWindow() {

        // prepareDetach runs before the TextureView's own detach handling and clearWindow runs
        // after it.
        surfaceListener.prepareDetach();
        super.onDetachedFromWindow();
        surfaceListener.clearWindow();
    }

    @Override
    public final void setVideoSize(int width, int height){
        // Zero or negative sizes are ignored, so the last valid size stays in effect.
        if (width > 0 && height > 0) {
            measurer.setVideoSize(width,height);
            requestLayout();
        }
    }

    @Override
    public final void setVideoSampleAspectRatio(int num, int den){

        if (num > 0 && den > 0) {
            measurer.setVideoSampleAspectRatio(num,den);
            requestLayout();
        }
    }

    @Override
    public final void setVideoRotation(int rotation){

        // The measurer swaps the width and height specs for 90 and 270, and setRotation turns the
        // drawn content to match.
        measurer.setVideoRotation(rotation);
        setRotation(rotation);
    }

    @Override
    public final void release() {
        // Sets the measurer back to aspect mode 0, fit parent, and re-lays out the view.
        measurer.resetAspectRatio();
        requestLayout();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measurer.doMeasure(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

    @Override
    public final void addRenderCallback(RenderCallback callback) {
        surfaceListener.addRenderCallback(callback);
    }

    @Override
    public final View getView() {
        return this;
    }
}
