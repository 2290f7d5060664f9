package com.melmerix.callassistant.business.call.view;

import android.view.MotionEvent;
import android.view.View;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.overlay.OverlayManager;

/**
 * Dismisses the overlay once the finger moves more than 300 px to the right of where it went down.
 */
final class SwipeTouchListener implements View.OnTouchListener {

  final IncomingCallView owner;

  float downX;
  float downY;
  float upX;
  float upY;
  float currentX;
  float currentY;
  float offsetX;
  float downRawX;
  float rawX;
  float offsetRawX;

  public SwipeTouchListener(IncomingCallView owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Save the X,Y co-ordinate of Screen when finger pressed down and save it in variable "downX" and "downY"
        downX = motionEvent.getX();
        downY = motionEvent.getY();
        // Raw X is screen-relative, so moving the view does not skew the offset. For example, down
        // at 100 and move to 450 gives 350, which is over 300 and dismisses.
        downRawX = motionEvent.getRawX();
        return true;
      case MotionEvent.ACTION_MOVE:
        Logger.debug("ACTION_MOVE");
        currentX = motionEvent.getX();
        currentY = motionEvent.getY();
        offsetX = currentX - downX;
        Logger.debug("ACTION_MOVE offsetX:" + offsetX);
        rawX = motionEvent.getRawX();
        offsetRawX = rawX - downRawX;
        Logger.debug("ACTION_MOVE - offsetRawX:" + offsetRawX + "|offsetX:" + offsetX);

        // Checked on every move event, so dismiss can run several times in a single swipe.
        if (offsetRawX > 300) {
          Logger.debug("ACTION_MOVE: 向右滑动挂起");
          OverlayManager.getInstance().dismiss();
        }
        // Continues into ACTION_UP
      case MotionEvent.ACTION_UP:
        Logger.debug("ACTION_UP");
        // Save the X,Y co-ordinate of Screen when finger pressed lift up and save it in variable "upX" and "upY"
        upX = motionEvent.getX();
        upY = motionEvent.getY();
        return true;
      case MotionEvent.ACTION_CANCEL:
        Logger.debug("ACTION_UP");
        return true;
      default:
        break;
    }
    // Every event is consumed so the whole gesture keeps arriving here.
    return true;
  }

}
