/*
 * Answers overlay clicks by retrying a load, with kind choosing the target. Kind 0 refetches the
 * header fragment's data, 1 reloads a BaseApiFragment from its arguments, and any other value asks
 * an OverlayViewHolder's provider to load more.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.library.zomato.ordering.feed.ui.fragment.base.BaseApiFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.OverlayViewHolder

internal class OverlayActionListener(private val target: Any, private val kind: Int) :
    BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(overlayData: NitroOverlayData?) {
        when(kind) {
            0 -> {
                (target as HomeListGenericHeaderFragment).viewModel.fetchData(null)
            }
            1 -> with(target as BaseApiFragment<*>) {
                loadPostFromArguments()
            }
            else -> {
                (target as OverlayViewHolder).provider.onLoadMoreRequested(null)
            }
        }
    }
}
