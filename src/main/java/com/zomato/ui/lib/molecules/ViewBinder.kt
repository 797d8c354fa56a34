package com.zomato.ui.lib.molecules

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.DurationData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * [AnimHandler] for a circular switcher: a plain [LinearLayout] that shows one item at a time.
 * Each page change drops the shown item view, inflates a fresh one, lets the communicator bind it
 * (the communicator adds it to the layout) and slides it in from below. The index wraps around,
 * so the items go round in a circle. [switcherView] (a separator beside the switcher) is shown
 * while an item is shown.
 *
 * @param T data type of one switcher item
 */
class ViewBinder<T>(
    animDuration: DurationData,
    private val switcherLayout: LinearLayout?,
    private val switcherView: View?,
    communicator: DataCommunicator<T>
) : AnimHandler<T>(switcherLayout, animDuration, communicator) {

    override fun bindContainer(container: ViewSwitcherAnimContainer<T>) {
        animContainer = container
        reset()
        // The first item is shown at once, without animation, from the position kept by the data.
        if (!showItemAt(container.currentPos, false)) {
            switcherLayout?.removeAllViews()
            switcherLayout?.visibility = View.GONE
            switcherView?.visibility = View.INVISIBLE
            return
        }
        startAnimation()
    }

    override fun startAnimation() {
        // A container that disables animation keeps showing its current item.
        if (animContainer?.shouldDisableAnimation == true || !shouldAnimate()) return
        animContainer?.isAnimationRunning = handler.postDelayed(handlerRef, animDuration.durationInBetween)
    }

    override fun onHide() {
        pauseAnimation()
    }

    override fun onPageChanged(index: Int) {
        if (!showItemAt(index, true)) {
            switcherLayout?.visibility = View.GONE
            switcherView?.visibility = View.INVISIBLE
        }
    }

    fun reset() {
        // A null token removes every pending callback and message, including handlerRef.
        handler.removeCallbacksAndMessages(null)
        animContainer?.isAnimationRunning = false
        currentIndex = 0
    }

    /**
     * Shows the item at [index] (wrapped to the item count); false when there is no layout or no
     * such item.
     */
    private fun showItemAt(index: Int, animate: Boolean): Boolean {
        val layout = switcherLayout ?: return false
        val dataList = animContainer?.data ?: return false
        val position = index % getItemCount()
        val item = getItemAt(position, dataList) ?: return false

        layout.removeAllViews()
        layout.visibility = View.VISIBLE
        switcherView?.visibility = View.VISIBLE
        val itemView = LayoutInflater.from(layout.context)
            .inflate(R.layout.layout_circular_switcher_item, layout, false)
        communicator.bind(itemView, item, layout)
        if (animate) {
            itemView.alpha = 0f
            itemView.translationY = layout.height.toFloat()
            itemView.animate().alpha(1f).translationY(0f).setDuration(SLIDE_DURATION_MS).start()
        }
        currentIndex = position
        communicator.setCurrentPosition(position)
        return true
    }

    companion object {
        private const val SLIDE_DURATION_MS = 500L
    }
}
