/*
 * Does one of two things to a HomeListFragment, chosen by mode. Mode 0 applies and empties the
 * fragment's queued animation configs; any other value shows the list and sticky header and sets
 * overlay type 0.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillRenderer

class HomeTaskRunnable(val fragment: HomeListFragment, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val fragmentToActivity = if (fragment.isAdded) fragment else null
                val activity = fragmentToActivity?.activity?.takeUnless { it.isFinishing or it.isDestroyed }
                    ?: return
                val configs = fragment.animationConfigs
                if (configs.size > 1) {
                    configs.sortWith(VIndexComparator())
                }

                configs.forEach { config ->
                    if (config.hIndex != -1 && config.vIndex != -1) {
                        fragment.adapter.notifyItemChanged(
                            config.vIndex,
                            HorizontalPillRenderer.PillPayload.RvDataPayload(config.hIndex, config.universalRvData)
                        )
                        fragment.pillView?.previousHashCode = 0
                        fragment.handler?.postDelayed(
                            PillAnimationRunnable(activity, fragment, config),
                            250L
                        )
                    } else if (config.vIndex != -1) {
                        fragment.adapter.addItem(config.vIndex, config.universalRvData)
                    }
                }
                configs.clear()
            }

            else -> {
                fragment.recyclerView?.visibility = View.VISIBLE
                fragment.stickyHeaderContainer?.visibility = View.VISIBLE
                fragment.childOverlay?.setOverlayType(0)
            }
        }
    }
}
