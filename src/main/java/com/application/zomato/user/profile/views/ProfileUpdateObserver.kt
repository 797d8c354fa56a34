/*
 * Passes java.util.Observable updates into the profile, with target cast by kind. For kind 0 it
 * must be a ProfileFragment, which refetches its view model on count or review responses.
 * Otherwise it must be a BaseFeedViewModel, which turns an indexed flag response into a follow
 * action. A target of the wrong type throws ClassCastException on the first update, and other
 * argument types are ignored.
 */
package com.application.zomato.user.profile.views

import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.zomato.ui.android.observables.response.IndexedFlagResponse
import com.zomato.ui.android.observables.response.ReviewResponse
import com.zomato.ui.android.observables.response.SourcedCountResponse
import java.util.Observable
import java.util.Observer

class ProfileUpdateObserver(val target: Any, val kind: Int) : Observer {
    override fun update(o: Observable?, arg: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ProfileFragment
                if (arg is SourcedCountResponse) {
                    viewModel.viewModel?.fetchData()
                } else if (arg is ReviewResponse) {
                    viewModel.viewModel?.fetchData()
                }
            }
            else -> {
                val viewModel = target as BaseFeedViewModel
                if (arg is IndexedFlagResponse) {
                    // For example, position 3 with enabled true posts FollowPersonPayload("3",
                    // true, 1), while enabled false posts -1 as the third value.
                    val pageIndex = arg.position.toString()
                    val enabled = arg.enabled
                    viewModel.mutableActions.postValue(
                        FollowPersonPayload(
                            pageIndex,
                            enabled,
                            if (enabled) 1 else -1
                        )
                    )
                }
            }
        }
    }
}
