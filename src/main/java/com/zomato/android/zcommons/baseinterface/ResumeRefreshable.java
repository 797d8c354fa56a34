/*
 * Implemented by an activity that should reload its data when resumed after a login.
 */
package com.zomato.android.zcommons.baseinterface;

public interface ResumeRefreshable {
  void refreshData();
}
