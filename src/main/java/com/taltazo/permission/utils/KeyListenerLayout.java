/*
 * LinearLayout that offers back and volume key events to one stored listener, which consumes an
 * event by returning true.
 */
package com.taltazo.permission.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class KeyListenerLayout extends LinearLayout {
  View.OnKeyListener keyListener = null;

  public KeyListenerLayout(Context context) {
    super(context);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Both key-down and key-up events reach the listener; all other keys skip it.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (keyListener != null && keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event)) {
        return true;
      }
    } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
      if (keyListener != null && keyListener.onKey(this, event.getKeyCode(), event)) {
        return true;
      }
    }

    return super.dispatchKeyEvent(event);
  }

  @Override
  public final void setOnKeyListener(View.OnKeyListener onKeyListener) {
    this.keyListener = onKeyListener;
  }
}
