/*
 * Keeps a reference to a follow fragment as the follow list adapter's listener and declares no
 * methods of its own.
 */
package com.application.zomato.user;

public final class UserFollowFragmentCallback implements FollowListAdapter.FollowActionListener {
  public final UserFollowFragment fragment;
  public UserFollowFragmentCallback(UserFollowFragment fragment) {
    this.fragment = fragment;
  }
}
