/*
 * Gives the view model layer access to the activity. It either installs the tabs adapter on the
 * view pager or shows the empty state when no adapter exists.
 */
package com.application.zomato.activities.dailytextmenu;

public final class DailyMenuActivityCallback implements DailyAndTextMenuViewModel.ActivityCallback {

    public final DailyAndTextMenuActivity activity;


    public DailyMenuActivityCallback( DailyAndTextMenuActivity activity) {
        this.activity = activity;
    }


    public final void showMenu() {
        // When an adapter exists, the pager becomes swipeable and the tab layout mirrors its
        // pages.
        if(activity.viewModel3.tabsAdapter != null) {
            activity.binding3.viewPager.setAdapter(activity.viewModel3.tabsAdapter);
            activity.binding3.viewPager.setSwipeable(true);
            activity.binding3.tabLayout.setupWithViewPager(activity.binding3.viewPager);
            return;
        }

        // A null adapter means no tabs were built, so the empty-state flag is raised and its
        // binding id is notified.
        activity.viewModel3.showEmptyState = true;
        activity.viewModel3.notifyPropertyChanged(594);
    }
}
