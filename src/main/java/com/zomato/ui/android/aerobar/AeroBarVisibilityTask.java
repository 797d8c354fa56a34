/*
 * Runnable that forwards one swipe event to its host activity, only when that activity is still
 * alive and implements AeroBarSwipeCallback.
 */
package com.zomato.ui.android.aerobar;

import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class AeroBarVisibilityTask implements Runnable {
  public final BaseActivity host;
  public final boolean visible;
  public final Float value;

  public AeroBarVisibilityTask(BaseActivity activity, boolean visible, Float value) {
    this.host = activity;
    this.visible = visible;
    this.value = value;
  }

  @Override
  public final void run() {
    if (AppIntentUtils.isActivityGone(this.host)) {
      return;
    }

    if (this.host instanceof AeroBarSwipeCallback) {
      // When visible is true the stored value goes to onSwipeProgress; when false onSwipeStart is
      // called and value is unused.
      if (this.visible) {
        ((AeroBarSwipeCallback) this.host).onSwipeProgress(this.value);
      } else {
        ((AeroBarSwipeCallback) this.host).onSwipeStart();
      }
    }
  }
}
