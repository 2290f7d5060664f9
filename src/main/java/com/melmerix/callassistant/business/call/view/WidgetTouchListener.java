/*
 * Touch listener for the widget's shimmer text. It records press, move and release positions and
 * dismisses the OverlayManager overlay once the finger has been dragged more than 300 pixels right
 * of where it went down. It consumes every event, so the view receives the whole gesture.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.MotionEvent;
import android.view.View;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.overlay.OverlayManager;

final class WidgetTouchListener implements View.OnTouchListener {
    float moveX, moveY;
    float downX, downY;
    float upX, upY;
    float offsetX;

    float offsetRawX;
    float rawX, downRawX;
    final CallerShowWidget widget;

    WidgetTouchListener(CallerShowWidget widget) {
        this.widget = widget;
    }


    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug("ACTION_MOVE");
                //移动
                moveX = event.getX();
                moveY = event.getY();

                offsetX = moveX - downX;
                Logger.debug("ACTION_MOVE offsetX:" + offsetX);
                rawX = event.getRawX();

                // Uses raw screen coordinates, so the distance does not depend on where the view
                // sits. The 300 threshold is in pixels, not dp, so it covers less physical
                // distance on denser screens; leftward drags give negative values and never
                // dismiss.
                offsetRawX = rawX - downRawX;
                Logger.debug("ACTION_MOVE - offsetRawX:" + offsetRawX + "|offsetX:" + offsetX);

                if (offsetRawX > 300) {
                    //move right but not move left
                    Logger.debug("ACTION_MOVE: 向右滑动挂起");
                    // Every further move past the threshold calls dismiss again, because nothing
                    // resets downRawX before the next press.
                    OverlayManager.getInstance().dismiss();
                }
                // falls through to ACTION_UP
            case MotionEvent.ACTION_UP:
                Logger.debug("ACTION_UP");
                //抬起
                upX = event.getX();
                upY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消
                Logger.debug("ACTION_UP");
                break;

            default:
                break;
        }

        //在这个类中记录手指“哪里按下”、“滑向哪里”、“抬起哪里”三个状态数据，就可以根据相对位置来判断移动了多少。
        return true;
    }
}
