/*
 * Binds carousel data into a pager-based carousel holder and drives its auto-scroll from lifecycle
 * payloads. createViewHolder inflates the layout, caps its height and adds one page-change handler
 * per holder. bindView points the optional shared carousel at the data's position, then sets up
 * the indicator, touch listener, scroller speed and margins or clipping. rebindView reads
 * Lifecycle.State payloads to post or clear the holder's scroll runnable.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.login.v2.ViewTouchListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselPageChangeHandler
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.RestaurantCarouselBinding
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * When carouselListener is null, bindView skips the scroll, the loading-state change and the
 * viewModel assignment, and sets up the rest as usual.
 */
class MenuCustomisationsCarouselRenderer(
    private val interaction: CarouselViewHolder.CarouselPageListener,
    private val carouselListener: RestaurantCarouselView?
) : ScalableViewRenderer<MenuCustomisationsCarouselData, CarouselViewHolder>(MenuCustomisationsCarouselData::class.java) {

    override fun bindView(data: MenuCustomisationsCarouselData, holder: CarouselViewHolder?) {
        super.bindView(data, holder)
        val carousel = carouselListener

        holder?.apply {
            customisationData = data
            // Scrolls the carousel to the saved page, so a rebound holder opens on
            // data.currentPosition rather than page zero.
            carousel?.scrollToPosition(data.currentPosition)
            carousel?.setLoadingState(false)

            // The viewModel is only replaced when a carousel exists; otherwise the binding keeps
            // whatever it held before.
            carousel?.let { binding.viewModel = it }

            binding.root.visibility = View.VISIBLE
            binding.pagerIndicator.attachViewPager(binding.pager)
            binding.pager.setOnTouchListener(ViewTouchListener(this, 2))

            ViewStyleUtils.setPagerScroller(scrollDurationMs, binding.pager)

            // A present maxIndicatorCount is truncated with toInt; when it is null, the holder's
            // defaultIndicatorCount is used, so a recycled holder never keeps an earlier item's
            // limit.
            data.maxIndicatorCount?.let {
                binding.pagerIndicator.setMaxIndicatorCount(it.toInt())
            } ?: binding.pagerIndicator.run {
                setMaxIndicatorCount(defaultIndicatorCount)
            }

            // Both branches set margins and clipping explicitly, so a recycled holder never keeps
            // the previous item's padding or rounded outline.
            if (data.applyPaddingAndClip) {
                with(binding.leftContainer) {
                    setMarginsFromDimensWithDefaults(
                        start = R.dimen.sushi_spacing_mini,
                        top = R.dimen.sushi_spacing_mini,
                        end = R.dimen.sushi_spacing_mini
                    )
                    setOutlineWithRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, this)
                }
            } else {
                with(binding.leftContainer) {
                    setMarginsIfChanged(0, 0, 0, 0)
                    clipToOutline = false
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
        val binding = RestaurantCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Multiplies before dividing to keep integer precision: a 2000px screen gives 2000 * 40 /
        // 100 = 800px as the maximum height.
        binding.leftContainer.maxHeight = ViewUtils.getScreenHeight() * 40 / 100
        // The page listener is added once per holder, so rebinding does not add another.
        return CarouselViewHolder(binding, interaction).also { binding.pager.addOnPageChangeListener(CarouselPageChangeHandler(it)) }
    }

    override fun rebindView(data: MenuCustomisationsCarouselData, holder: CarouselViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        // Only Lifecycle.State payloads act here, and only with a non-null holder; other payload
        // types are ignored.
        payloads.forEach {
            if (it is Lifecycle.State && holder != null) {
                when {
                    // RESUMED is tested first because a RESUMED state also passes
                    // isAtLeast(STARTED). Clearing the handler first leaves one pending scroll
                    // runnable instead of stacking them.
                    it.isAtLeast(Lifecycle.State.RESUMED) -> {
                        if (holder.canAutoScroll()) {
                            holder.handler.removeCallbacksAndMessages(null)
                            holder.handler.postDelayed(holder.scrollRunnable, holder.autoScrollDelayMs)
                        }
                    }
                    // STARTED but not RESUMED stops auto-scroll by dropping every pending
                    // callback; states below STARTED change nothing.
                    it.isAtLeast(Lifecycle.State.STARTED) -> {
                        if (holder.canAutoScroll()) holder.handler.removeCallbacksAndMessages(null)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }
}
