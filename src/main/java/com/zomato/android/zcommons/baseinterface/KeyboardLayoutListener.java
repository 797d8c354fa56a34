/*
 * Global layout listener that infers keyboard visibility from the window's visible frame and
 * reports it to a KeyboardVisibilityListener on every layout pass.
 */
package com.zomato.android.zcommons.baseinterface;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zomato.crystal.data.ResourceHelper;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final View view;
  public final KeyboardVisibilityListener listener;

  public KeyboardLayoutListener(View view, KeyboardVisibilityListener listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public final void onGlobalLayout() {
    Rect r = new Rect();
    view.getWindowVisibleDisplayFrame(r);
    int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
    // The part of the screen not covered by the visible frame is taken as the keyboard height.
    int keypadHeight = screenHeight - r.height();
    ResourceHelper.logMessage("test_key", "diff = " + keypadHeight);
    // More than 15% of screen height counts as shown: with a 2000 px screen and a 1200 px visible
    // frame, 800 > 300 reports shown; with 1900 px visible, 100 reports hidden.
    if (keypadHeight > screenHeight * 0.15) {
      listener.onKeyboardShown();
    } else {
      listener.onKeyboardHidden();
    }
  }

}
