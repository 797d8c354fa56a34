/*
 * Handles the following tab's actions: sharing the profile, opening find friends without any
 * tracking, and putting the latest count into the second tab's title.
 */
package com.application.zomato.user;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.tabs.TabItem;

public final class FollowingTabCallback implements UserFollowFragment.FollowActionListener {
  public final UserFollowActivity activity;
  public final UserFollowPagerAdapter adapter;
  public FollowingTabCallback(UserFollowActivity activity, UserFollowPagerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onAddFollowerClicked() {
    UserFollowActivity.shareProfile(activity);
  }

  @Override
  public void onCountUpdated(int followingCount) {
    ((TabItem) adapter.tabs.get(1)).title = ResourceHelper.getFormattedString(R.string.following_camelcase, followingCount);
    adapter.notifyDataSetChanged();
    activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
  }

  @Override
  public void onFindFoodiesClicked() {
    FollowingTabCallback.this.activity.openFindFriends();
  }
}
