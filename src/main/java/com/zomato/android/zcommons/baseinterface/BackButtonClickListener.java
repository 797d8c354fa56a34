/*
 * Click listener that forwards any click to the given activity's onBackPressed, so a toolbar back
 * button follows the same path as the system back key.
 */
package com.zomato.android.zcommons.baseinterface;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {

  public final KeyboardAwareActivity activity;

  public BackButtonClickListener(KeyboardAwareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
