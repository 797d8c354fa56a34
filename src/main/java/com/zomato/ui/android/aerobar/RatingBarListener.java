/*
 * Bridges a FeedbackRatingBar to an AeroBarListener: each rating change calls onRated with the
 * stored entry and star count, then tracks a rating snippet click and a body click.
 */
package com.zomato.ui.android.aerobar;

import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;

public final class RatingBarListener implements FeedbackRatingBar.OnRatingChangeListener {
  public final AeroBarListener listener;
  public final AeroBarData data;

  @Override
  public final void onRatingChanged(int ratings) {
    // With no listener the rating is neither forwarded nor tracked.
    if (this.listener != null) {
      this.listener.onRated(this.data, ratings);
      AeroBarTracker.trackAeroBarClick(this.data, "rating snippet", Integer.toString(ratings));
      AeroBarTracker.trackBodyClick(this.data);
    }
  }

  public RatingBarListener(AeroBarListener listener, AeroBarData data) {
    this.listener = listener;
    this.data = data;
  }
}
