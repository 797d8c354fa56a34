/*
 * Static helpers that register and unregister login listeners with the UserLoggedInManager
 * singleton, ignoring null listeners.
 */
package com.zomato.android.zcommons.baseinterface;

public final class LoginListenerRegistry {
  public static void addLoginListener(LoginListener listener) {
    if (listener != null) {
      UserLoggedInManager.Companion.getInstance().addCallback(listener);
    }
  }

  public static void removeLoginListener(LoginListener listener) {
    if (listener != null) {
      UserLoggedInManager.Companion.getInstance().removeCallback(listener);
    }
  }
}
