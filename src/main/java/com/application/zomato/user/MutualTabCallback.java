/*
 * Handles the mutual tab's actions: sharing the profile, opening find friends, and putting the
 * latest mutual count into the third tab's title.
 */
package com.application.zomato.user;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.tabs.TabItem;

public final class MutualTabCallback implements UserFollowFragment.FollowActionListener {
  public final UserFollowActivity activity;
  public final UserFollowPagerAdapter adapter;
  public MutualTabCallback(UserFollowActivity activity, UserFollowPagerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onAddFollowerClicked() {
    UserFollowActivity.shareProfile(activity);
  }

  @Override
  public void onCountUpdated(int mutualCount) {
    ((TabItem) adapter.tabs.get(2)).title = ResourceHelper.getFormattedString(R.string.mutual_camelcase, mutualCount);
    adapter.notifyDataSetChanged();
    activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
  }

  @Override
  public void onFindFoodiesClicked() {
    MutualTabCallback.this.activity.openFindFriends();
  }
}
