/*
 * Routes a retry tap on a no-content overlay back to the screen that showed it, choosing that
 * screen by the integer mode given at construction. The fragment is cast to the concrete type that
 * mode expects, so a mode that does not match the fragment's real class throws ClassCastException
 * on the click. Mode 1 also logs a tracking event before it reloads.
 */
package com.application.zomato.notification

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestBlankStateViewModel
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class NitroOverlayActionListener(val fragment: BaseFragment, val mode: Int) :
    BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(data: NitroOverlayData) {
        // Any mode other than 0 or 1 falls to the autosuggestion branch, so mode 2 and mode -1
        // both cast to AutoSuggestionTabsFragment.
        when (mode) {
            // Notification preferences: retry fetches the preferences again.
            0 -> (fragment as NotificationPrefsFragment).viewModel?.fetchData()

            // In case of Search Fragment, retry click triggers page refresh.
            1 -> {
                val retryClickedData =
                    (fragment as SearchV14Fragment).initModel?.searchPageTrackingData

                // Falls back to the home search failure when the init model, its tracking data or
                // the failure type is null.
                val screenFailureType =
                    retryClickedData?.screenFailureType ?: SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE

                val event = CustomEventMetric.TrackingEvent().apply {
                    eventType = "NO_CONTENT_VIEW_RETRY_CLICKED"
                    // The enum constant's name becomes the event name, for example
                    // HOME_SEARCH_SCREEN_FAILURE on the fallback path.
                    eventName = screenFailureType.name
                }
                JumboLogger.logEvent(event.build())

                fragment.getViewModel().getInitialData()
            }

            // Autosuggestion fragment: retry click is handed to its view model.
            else -> (fragment as AutoSuggestionTabsFragment).viewModel?.let {
                // When viewModel is null, nothing is reloaded.
                it.loadBlankState(it)
            }
        }
    }

}
