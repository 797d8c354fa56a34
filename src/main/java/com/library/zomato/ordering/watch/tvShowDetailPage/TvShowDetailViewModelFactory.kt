/*
 * Builds the detail view model from the activity's intent. The "queryParams" extra becomes the
 * repository's query map when it is a HashMap; otherwise the repository gets null. The requested
 * model class is not consulted.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TvShowDetailViewModelFactory(
    val activity: TvShowDetailActivity,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        activity.intent.also {
            val queryParams = it?.getSerializableExtra("queryParams")
            return (
                TvShowDetailViewModel(
                    repository =
                        TvShowDetailRepository(
                            queryParams =
                                queryParams as? HashMap<String, String>,
                        ),
                ) as T
            )
        }
    }
}
