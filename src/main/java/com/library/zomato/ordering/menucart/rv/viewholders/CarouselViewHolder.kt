/*
 * Drives a carousel holder's auto-scroll from show and hide events: onShow schedules
 * scrollRunnable after autoScrollDelayMs, and onHide cancels it. Both act only when the bound
 * customisationData allows auto-scrolling.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.databinding.RestaurantCarouselBinding
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class CarouselViewHolder(val binding: RestaurantCarouselBinding, val listener: CarouselPageListener): RecyclerView.ViewHolder(binding.root), ActionListener {
    var customisationData: MenuCustomisationsCarouselData? = null
    val autoScrollDelayMs = 2000L
    val scrollDurationMs = 700
    /**
     * Clearing this main-thread handler before each post keeps repeated onShow calls from stacking
     * delayed runnables.
     */
    val handler = Handler(Looper.getMainLooper())
    val scrollRunnable = com.google.firebase.firestore.remote.q(this, 7)

    interface CarouselPageListener {
        fun onPageChanged(position: Int)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    fun canAutoScroll(): Boolean {
        // Both flags must be exactly true, so null data or a null flag gives false.
        return (customisationData?.autoScrollCarousel == true && customisationData?.shouldScrollCarousel == true)
    }

    override fun onShow() {
        if (canAutoScroll()) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(scrollRunnable, autoScrollDelayMs)
        }
    }

    override fun onHide() {
        if (canAutoScroll()) {
            handler.removeCallbacksAndMessages(null)
        }
    }

}
