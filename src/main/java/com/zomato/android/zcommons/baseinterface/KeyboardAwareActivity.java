/*
 * Activity base class with three additions: a keyboard show/hide callback driven by global layouts
 * of the window's decor view, back handling that first offers the press to a BackPressHandler, and
 * a data refresh on resume after a login. For login, onCreate registers a listener only when the
 * activity implements ResumeRefreshable; the listener sets userLoggedIn, onResume clears it and
 * calls refreshData, and onDestroy unregisters it. onStop removes the keyboard listener, so it
 * must be set again after a restart.
 */
package com.zomato.android.zcommons.baseinterface;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.crystal.data.ResourceHelper;

public class KeyboardAwareActivity extends AppCompatActivity {

  public KeyboardLayoutListener keyboardLayoutListener;
  public LoginListener loginListener;
  public boolean userLoggedIn = false;

  /**
   * Passing null detaches the current keyboard listener; passing a listener replaces any earlier
   * one, so at most one is attached to the decor view at a time.
   */
  public final void setKeyboardListener(KeyboardVisibilityListener listener) {
    if (listener == null) {
      if (keyboardLayoutListener != null) {
        View rootView = getWindow().getDecorView();
        if (rootView != null) {
          rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
      }
    } else {
      View rootView = getWindow().getDecorView();
      if (rootView != null) {
        // The old listener is removed before the new one is added; without this both would fire on
        // every layout.
        if (keyboardLayoutListener != null) {
          rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = new KeyboardLayoutListener(rootView, listener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
      }
    }
  }

  @Override
  @Deprecated
  public void onBackPressed() {
    // The super call runs only when the activity is not a BackPressHandler or its handleBackPress
    // returns false.
    if (!((this instanceof BackPressHandler) && ((BackPressHandler) this).handleBackPress())) {
      try {
        super.onBackPressed();
      } catch (IllegalStateException e) {
        ResourceHelper.logThrowable(e);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this instanceof ResumeRefreshable) {
      // The listener only sets a flag; the refresh itself waits for onResume, so a login that
      // happens while this activity is in the background refreshes it once when it returns.
      LoginListener listener = new LoginListener() {
        @Override
        public final void userHasLoggedIn() {
          KeyboardAwareActivity context = KeyboardAwareActivity.this;
          context.userLoggedIn = true;
        }
      };
      loginListener = listener;
      LoginListenerRegistry.addLoginListener(listener);
    }
  }

  @Override
  public void onDestroy() {
    // Unregistering here drops the registry's reference to this activity's listener.
    LoginListener listener = loginListener;
    if (listener != null) {
      LoginListenerRegistry.removeLoginListener(listener);
      loginListener = null;
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before refreshData, so each login triggers one refresh. It is set true
    // by the listener that onCreate registers only for ResumeRefreshable activities, which is what
    // the cast relies on.
    if (userLoggedIn) {
      userLoggedIn = false;
      KeyboardAwareActivity context = this;
      ((ResumeRefreshable) context).refreshData();
    }
  }

  @Override
  public void onStop() {
    // Listener removal happens here rather than in onDestroy, so no keyboard callbacks arrive
    // while the activity is stopped.
    if (keyboardLayoutListener != null) {
      View rootView = getWindow().getDecorView();
      if (rootView != null) {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
      }
      keyboardLayoutListener = null;
    }
    super.onStop();
  }

}
