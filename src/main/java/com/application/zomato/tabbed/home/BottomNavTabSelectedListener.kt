/*
 * Handles bottom-bar tab taps on the home screen. It compares the tapped id with the view model's
 * current tab id to log the start and end of a profile session, to post a leaderboard event and to
 * dispatch the tab's click action. It then stores the new id and sends analytics. Every check
 * reads the old currentTabId, so these checks must run before that field is overwritten. A null
 * tab id skips dispatch and returns before any tracking is sent.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.user.FollowTracker
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.data.OpenStoryClickActionData

class BottomNavTabSelectedListener(private val activity: HomeActivity) : BottomNavigationBar.TabClickListener {
    override fun onTabClicked(tabIndex: Int, tabId: String?, tabTitle: String?) {

        val homeViewModel = activity.homeViewModel


        // Leaving the profile tab for a different tab ends the profile session.
        if (homeViewModel.currentTabId == TabEnum.TAB_TYPE_PROFILE.id && homeViewModel.currentTabId != tabId) {
            FollowTracker.trackEvent(
                "profile_session_end",
                "profile_home",
                "profile_session_end"
            )
        }

        // Entering profile from any other tab begins a session; tapping profile again logs
        // neither.
        if (tabId == TabEnum.TAB_TYPE_PROFILE.id && homeViewModel.currentTabId != TabEnum.TAB_TYPE_PROFILE.id) {
            FollowTracker.trackEvent(
                "profile_session_begin",
                "profile_home",
                "profile_session_begin"
            )
        }

        // Click actions fire only on a real tab change, so tapping the current tab again
        // dispatches nothing here.
        if (homeViewModel.currentTabId != tabId && tabId != null) {

            if(tabId == TabEnum.TAB_TYPE_LEADERBOARD.id){
                EventBus.post(EventMessage(CommonUtils2))
            }

            val matchedTab = homeViewModel.findTabById(tabId)
            matchedTab?.clickAction?.let { clickAction ->
                (clickAction.actionData as? OpenStoryClickActionData)?.also { storyData ->
                    // A story is opened automatically only until it reached its display count
                    val viewCount = SharedPrefs.getInt("story_version_${storyData.version}", 0)
                    // Example: with displayCount null the limit is 1, so a stored count of 0
                    // passes the check and 1 is written, while a stored count of 1 fails it.
                    if (viewCount < (storyData.displayCount ?: 1)) {
                        SharedPrefs.putInt(
                            viewCount + 1,
                            "story_version_${storyData.version}"
                        )
                        homeViewModel.actionItemEvent.value = clickAction
                    }
                } ?: run {
                    // An action that doesn't open a story is dispatched on every tab change.
                    homeViewModel.actionItemEvent.value = clickAction
                }
            }
        }

        // A null id returns here, so no analytics are sent for it.
        homeViewModel.currentTabId = tabId ?: return
        val trackingBuilder = AnalyticsEvent2.Builder()
        trackingBuilder.eventName = "tab_bar_button_tapped"
        trackingBuilder.screenName = "home_tab"
        trackingBuilder.elementTitle = tabTitle ?: ""
        trackingBuilder.elementPosition = tabIndex.toString()
        trackingBuilder.interactionType = "button_tap"
        // The membership tab also reports whether the cached home data marks the user as enabled,
        // "1" or "0"; missing data counts as "0".
        if (TabEnum.TAB_TYPE_MEMBERSHIP.id == tabId) {
            trackingBuilder.membershipType = "gold_member"
            val redData = homeViewModel.repo.extractRedData(homeViewModel.repo.homeData.value?.data)
            trackingBuilder.membershipStatus = if (redData != null && redData.isUserRedEnabled) "1" else "0"
        }
        // The go-out tab sends an extra bottom-bar event before the general one below.
        if (TabEnum.TAB_TYPE_GOOUT.id == tabId) {
            val goOutEvent = CleverTapTracker.createEvent("Bottom_Nav_Bar_Tapped")
            goOutEvent.addProperty("GO OUT", "Button_Clicked")
            goOutEvent.addProperty("TAB_TYPE_GOOUT", "Button_Rank")
            CleverTapUtils.sendEvent(goOutEvent)
        }
        JumboLogger.logAnalyticsEvent(AnalyticsEvent2(trackingBuilder))
        val tabEvent = CleverTapTracker.createEvent("Bottom_Nav_Bar_Tapped")
        tabEvent.addProperty(tabId, "Button_Clicked")
        tabEvent.addProperty(tabIndex, "Button_Rank")
        CleverTapUtils.sendEvent(tabEvent)
    }
}
