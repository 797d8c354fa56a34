/*
 * Returns false for every touch, so each event still reaches the view's own handling.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener
  implements View.OnTouchListener
{
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return false;
  }
}
