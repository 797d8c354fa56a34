/*
 * Callbacks for keyboard visibility, called by KeyboardLayoutListener after each layout pass.
 */
package com.zomato.android.zcommons.baseinterface;

public interface KeyboardVisibilityListener {
  void onKeyboardHidden();
  void onKeyboardShown();
}
