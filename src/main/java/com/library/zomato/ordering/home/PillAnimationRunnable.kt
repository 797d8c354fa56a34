/*
 * Runnable that inserts the item of the config into the adapter of the pill row at config.hIndex.
 * It does so only while the given activity is not null, not finishing and not destroyed.
 */
package com.library.zomato.ordering.home

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig

class PillAnimationRunnable(private val activity: FragmentActivity?, private val fragment: HomeListFragment, private val config: DynamicSnippetAnimationConfig) :
    Runnable {
    override fun run() {
        val aliveActivity = activity?.takeIf { !it.isFinishing and !it.isDestroyed }
        if (aliveActivity != null) {
            fragment.pillView?.adapter?.addItem(config.hIndex, config.universalRvData)
        }
    }
}
