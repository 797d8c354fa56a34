/*
 * Handles fetched update info. If the view model says an update should be offered, it disables
 * RecentTasksUtils, stores the prompt time and logs an impression event. It then starts a flexible
 * update flow from the fragment's activity.
 */
package com.zomato.crystal.view

import com.google.android.play.core.appupdate.AppUpdateInfo as a
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.util.RecentTasksUtils

internal class AppUpdateInfoCallback(
    private val fragment: CrystalFragmentV2
) : (a) -> Unit {
    override fun invoke(appUpdateInfo: a) {
        // A null view model compares as not true, so nothing happens.
        if (fragment.viewModel?.checkAppUpdate(appUpdateInfo) == true) {
            RecentTasksUtils.enabled = false
            SharedPrefs.putLong("in_app_shown_time", System.currentTimeMillis())
            // A missing view model, res id or page id is logged as an empty string.
            val parentResId = fragment.viewModel?.getResId() ?: ""
            val pageId = fragment.viewModel?.getPageId() ?: ""
            val event = CustomEventMetric.Builder()
            event.eventName = "O2CrystalAppUpdateImpression"
            event.resId = parentResId
            event.pageId = pageId
            JumboLogger.log(event.build())
            // The activity check guards requireActivity, which throws when the fragment is
            // detached. 17362 is the request code that the flow's result comes back with.
            fragment.takeIf { it.activity != null }?.let {
                it.appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE, it.requireActivity(), 17362)
            }
        }
    }
}
