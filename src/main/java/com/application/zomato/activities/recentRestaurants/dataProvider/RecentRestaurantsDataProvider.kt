/*
 * Supplies the recently viewed list by running RecentRestaurantsTask in the background, which
 * reports back to the binder; the header text comes from a string resource.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import android.os.AsyncTask
import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.RecentRestaurantsRepository
import com.application.zomato.activities.recentRestaurants.RestaurantsListBinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter

class RecentRestaurantsDataProvider : RecentRestaurantsRepository.RecentRestaurantsHost {
    override fun setDataListener(binder: RestaurantsListBinder) {
        try {
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
            // queueing behind them; a failure to start is reported to CrashReporter rather than
            // thrown to the caller.
            RecentRestaurantsTask(binder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    override fun getHeaderTitle(): String {
        return ResourceHelper.getString(R.string.settings_left_recent)
    }
}
