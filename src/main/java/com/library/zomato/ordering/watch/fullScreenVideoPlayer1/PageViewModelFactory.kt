/*
 * Creates the full-screen player page view model from the activity's page data and launch intent.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PageViewModelFactory(private val activity: FullScreenVideoPlayer1Activity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this view model type whatever modelClass asks for; a missing or non-map
        // "query_params" extra becomes null.
        return FullScreenVideoPlayer1PageVM(
            PageRepository(
                activity.pageData,
                activity.intent.getSerializableExtra("query_params") as? HashMap<String, Any?>
            )
        ) as T
    }
}
