/*
 * Switches the timeline container between two corner radii and, together with that, decides
 * whether the fragment listens to timeline and polling data. On true it rounds the corners with
 * dimen_12 and removes the observers of both LiveData; on false it uses sushi_spacing_femto and
 * attaches new polling and timeline observers.
 */
package com.zomato.crystal.view

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setRoundOutline

class ObserveLiveData47(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.timelineContainer?.apply {
                val fragmentContext = fragment.context
                // Without a context the radius is 0f.
                setRoundOutline(if (fragmentContext != null) getDimenPixels(R.dimen.dimen_12, fragmentContext).toFloat() else 0f, SideConfig.BOTH)
            }
            // removeObservers drops every observer that viewLifecycleOwner has on this LiveData,
            // not only the ones added in the else branch.
            fragment.viewModel?.getOrderStatusTimelineRvLiveData()?.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel?.getPollingLiveData()?.removeObservers(fragment.viewLifecycleOwner)
        } else {
            fragment.timelineContainer?.apply {
                val fragmentContext = fragment.context
                setRoundOutline(if (fragmentContext != null) getDimenPixels(R.dimen.sushi_spacing_femto, fragmentContext).toFloat() else 0f, SideConfig.BOTH)
            }
            // Each false value registers new observer instances, so several false values with no
            // true between them leave several observers attached.
            fragment.viewModel?.getPollingLiveData()?.observe(fragment.viewLifecycleOwner, CrystalFragmentPollingObserver(fragment, 0))
            fragment.viewModel?.getOrderStatusTimelineRvLiveData()?.observe(fragment.viewLifecycleOwner, CrystalFragmentLiveDataObserver2(fragment, 0))
        }
    }
}
