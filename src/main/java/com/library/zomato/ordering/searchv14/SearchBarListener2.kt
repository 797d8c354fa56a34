/*
 * Search bar callbacks for the search fragment; only clearing the query and onFocusChanged do any
 * work. Clearing logs a clear event, runs the search again with the cleared text and posts a
 * delayed dispatch. onFocusChanged runs the leading icon's click action or goes back.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarListener2(val target: SearchV14Fragment) : VSearchBar.VSearchBarListener {
    override fun onSearchQuery(query: String) {
    }

    override fun onEmptyQuery(clearedText: String) {
        // The clear event is tracked only when the search bar data carries tracking data.
        if (target.searchBarData?.trackingDataList != null) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                target.searchBarData,
                "clear",
                null
            )
        }
        try {
            target.performSearch(clearedText)
            val fragment = target
            // The dispatch runs 100 ms later on the search container, and nothing is posted when
            // the container is null.
            fragment.searchContainer?.postDelayed(
                DispatchRunnable(fragment, 4),
                100
            )
        } catch (e: java.lang.NullPointerException) {
            // A NullPointerException is logged by its cause when there is one, and the search
            // bar's own action item is handled instead.
            CrashReporter.logException(e.cause ?: e)
            target.handleActionItem(
                target.searchBarData?.actionItemData, target.searchBarData?.trackingDataList,
                null,
                target.searchViewModel.enableAutoCompleteFlag
            )
        }
    }

    override fun onFocusChanged() {
        if (target.searchBarData?.leadingIcon?.trackingDataList != null) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                ?.let { trackingProvider: TrackingProvider ->
                    trackingProvider.trackClick(target.searchBarData?.leadingIcon)
                }
        }
        val clickAction = target.searchBarData?.leadingIcon?.clickAction
        if (clickAction != null) {
            // A dismiss_page action, in any letter case, goes back through the activity; any other
            // action goes to the view model, and the method returns.
            if (clickAction.actionType.equals("dismiss_page", ignoreCase = true)) {
                val activity = target.activity
                if (activity != null) {
                    activity.onBackPressed()
                    return
                }
            } else {
                target.searchViewModel.handleClickAction(clickAction)
                return
            }
        }
        // Reached when there is no click action, or on dismiss_page with no activity, where this
        // call does nothing.
        target.activity?.onBackPressed()
    }

    override fun onTextBeforeChange(text: String?) {

    }

    override fun onMicClicked() {

    }

    override fun onSearchCancelled() {

    }
}
