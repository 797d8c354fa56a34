/*
 * Runnable that, when run, calls onSwipeEnd on its host activity if that activity is still alive
 * and implements AeroBarSwipeCallback; otherwise it does nothing.
 */
package com.zomato.ui.android.aerobar;

import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class AeroBarResetTask implements Runnable {
  public final BaseActivity host;

  public AeroBarResetTask(BaseActivity activity) {
    this.host = activity;
  }

  @Override
  public final void run() {
    if (AppIntentUtils.isActivityGone(this.host)) {
      return;
    }

    if (this.host instanceof AeroBarSwipeCallback) {
      ((AeroBarSwipeCallback) this.host).onSwipeEnd();
    }
  }
}
