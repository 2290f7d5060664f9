package com.melmerix.callassistant.player;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 封装RenderView的尺寸测量
 */
public final class ViewSizeMeasurer {
    private WeakReference<View> view;
    /**
     * Mode 0 fit parent, 1 fill parent, 2 wrap content, 3 raw specs, 4 fixed 16:9 fit, 5 fixed 4:3
     * fit. Other values take the wrap-content path. Only resetAspectRatio writes it, and it starts
     * at 0.
     */
    private int aspectRatioMode = 0;

    private int videoWidth;
    private int videoHeight;
    /**
     * A sample aspect ratio is applied only when both parts are above 0, so 0 means unset.
     */
    private int sarNum;
    private int sarDen;
    private int videoRotation;

    private int measuredWidth;
    private int measuredHeight;
    
    public ViewSizeMeasurer(View view){
    	this.view = new WeakReference<>(view);
    }

    public final void setVideoSize(int width, int height){
    	videoWidth = width;
    	videoHeight = height;
    }

    public final void setVideoSampleAspectRatio(int num, int den){
    	sarNum =num;
    	sarDen =den;
    }

    public final void setVideoRotation(int rotation){
    	videoRotation =rotation;
    }

    /**
     * Results are read through getMeasuredWidth/Height. If either video dimension is 0 and the
     * mode is not 3, the getDefaultSize values are kept.
     */
    public final void doMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Only exactly 90 or 270 swaps the specs. The view itself is rotated by that angle, so it
        // is measured in its unrotated frame.
        if (videoRotation == 90 || videoRotation == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }

        // 获得系统默认计算的尺寸
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // mode 3: match parent, the raw measure specs are used as they are
        if (aspectRatioMode == 3) {
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (videoWidth > 0 && videoHeight > 0) {
        	// widthMeasureSpec 父视图的尺寸规格
            int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMeasureMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

            if (widthMeasureMode == View.MeasureSpec.AT_MOST && heightMeasureMode == View.MeasureSpec.AT_MOST) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float displayAspectRatio;
                switch (aspectRatioMode) {
                case 4: // 16:9 fit parent
                    displayAspectRatio = 16.0f / 9.0f;
                    // The preset is inverted because the specs were swapped, so the ratio still
                    // holds on screen after rotation.
                    if (videoRotation == 90 || videoRotation == 270)
                        displayAspectRatio = 1.0f / displayAspectRatio;
                    break;
                case 5: // 4:3 fit parent
                    displayAspectRatio = 4.0f / 3.0f;
                    if (videoRotation == 90 || videoRotation == 270)
                        displayAspectRatio = 1.0f / displayAspectRatio;
                    break;
                case 0:
                case 1:
                case 2:
                default:
                    // Example: 720x480 with SAR 32:27 gives 1.5 * 32 / 27 ≈ 1.778.
                    displayAspectRatio = (float) videoWidth / (float) videoHeight;
                    if (sarNum > 0 && sarDen > 0)
                        displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                    break;
                }
                // True when the video is relatively wider than the box the parent allows.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                switch (aspectRatioMode) {
                case 0: // fit parent
                case 4:
                case 5:
                    // Example: a 1080x1920 box (0.5625) and a 1.778 video give width 1080 and
                    // height 607. The whole frame is visible.
                    if (shouldBeWider) {
                    	
                        // too wide, fit to width
                        width = widthSpecSize;
                        // set height by aspectRatio
                        height = (int) (width / displayAspectRatio);
                    } else {
                        // too high, fit to height
                        height = heightSpecSize;
                        width = (int) (height * displayAspectRatio);
                    }
                    break;
                case 1: // fill parent
                    // Fill covers the box and lets the other side overflow. With the same numbers
                    // this gives height 1920 and width 3413.
                    if (shouldBeWider) {
                        // not high enough, fit to height
                        height = heightSpecSize;
                        width = (int) (height * displayAspectRatio);
                    } else {
                        // not wide enough, fit to width
                        width = widthSpecSize;
                        height = (int) (width / displayAspectRatio);
                    }
                    break;
                case 2: // wrap content
                default:
                    // The video is never scaled beyond its own pixel size.
                    if (shouldBeWider) {
                        // too wide, fit to width
                        width = Math.min(videoWidth, widthSpecSize);
                        height = (int) (width / displayAspectRatio);
                    } else {
                        // too high, fit to height
                        height = Math.min(videoHeight, heightSpecSize);
                        width = (int) (height * displayAspectRatio);
                    }
                    break;
                }
            } else if (widthMeasureMode == View.MeasureSpec.EXACTLY && heightMeasureMode == View.MeasureSpec.EXACTLY) {
                // the size is fixed
                width = widthSpecSize;
                height = heightSpecSize;

                // shrink one side to match the video aspect ratio, so the whole video fits
                if (videoWidth * height < width * videoHeight) {
                    width = videoWidth * height / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = videoHeight * width / videoWidth;
                }
            } else if (widthMeasureMode == View.MeasureSpec.EXACTLY) {
                // keep the width spec size, derive the height from the aspect ratio
                width = widthSpecSize;
                height = videoHeight * width / videoWidth;
            } else if (heightMeasureMode == View.MeasureSpec.EXACTLY) {
                // keep the height spec size, derive the width from the aspect ratio
                height = heightSpecSize;
                width = videoWidth * height / videoHeight;
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                width = videoWidth;
                height = videoHeight;
                // Height is clamped before width, so after both checks each AT_MOST limit holds
                // and the video ratio is kept.
                if (heightMeasureMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // too tall, decrease both width and height
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthMeasureMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // too wide, decrease both width and height
                    width = widthSpecSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
    	
        // These values persist until the next doMeasure. Before the first call both are 0.
        measuredWidth = width;
        measuredHeight = height;

    }

    public final int getMeasuredWidth(){
    	return measuredWidth;
	}

    public final int getMeasuredHeight(){
    	return measuredHeight;
	}

    /**
     * Only the mode resets. Video size, SAR and rotation are kept.
     */
    public final void resetAspectRatio() {
		aspectRatioMode = 0;
	}

}
