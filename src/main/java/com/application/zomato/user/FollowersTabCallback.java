/*
 * Handles the followers tab's actions: sharing the profile, logging a tap event before opening
 * find friends, and putting the latest followers count into the first tab's title.
 */
package com.application.zomato.user;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.tabs.TabItem;

public final class FollowersTabCallback implements UserFollowFragment.FollowActionListener {
  public final UserFollowActivity activity;
  public final UserFollowPagerAdapter adapter;
  public FollowersTabCallback(UserFollowActivity activity, UserFollowPagerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onAddFollowerClicked() {
    UserFollowActivity.shareProfile(activity);
  }

  @Override
  public void onCountUpdated(int followersCount) {
    ((TabItem) adapter.tabs.get(0)).title = ResourceHelper.getFormattedString(R.string.followers_camelcase, followersCount);
    adapter.notifyDataSetChanged();
    activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
  }

  @Override
  public void onFindFoodiesClicked() {
    FollowTracker.INSTANCE.trackEvent(
        "user_network_following",
        "user_network_page",
        "tapped_find_foodies",
        "",
        "",
        "button_tap",
        "");
    UserFollowActivity activity = FollowersTabCallback.this.activity;
    activity.openFindFriends();
  }
}
