/*
 * Keeps the follow screen's pager on whichever page was selected by moving to it with a smooth
 * scroll, and ignores scroll and scroll-state events.
 */
package com.application.zomato.user;

import androidx.viewpager.widget.ViewPager;

public final class UserFollowPageChangeListener implements ViewPager.OnPageChangeListener {
  public final UserFollowActivity activity;

  public UserFollowPageChangeListener(UserFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    activity.binding.viewPager.setCurrentItem(position, true);
  }
}
