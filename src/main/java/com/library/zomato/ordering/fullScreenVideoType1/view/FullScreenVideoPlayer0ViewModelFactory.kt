/*
 * Creates the fragment's view model, seeding its repository with the page data passed in the
 * fragment arguments.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

class FullScreenVideoPlayer0ViewModelFactory(private val fragment: FullScreenVideoPlayer0Fragment) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds FullScreenVideoPlayer0ViewModel; starter is null when
     * the argument is absent.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FullScreenVideoPlayer0ViewModel(
        repository =
            FullScreenVideoPlayer0Repository(
                starter = fragment.arguments?.getParcelable("FullScreenVideoPageData"),
            ),
    ) as T
}
