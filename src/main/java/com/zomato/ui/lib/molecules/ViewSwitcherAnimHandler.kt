/*
 * Drives a ViewSwitcher that flips through a list of items with in/out animations, using a handler
 * and data container that come from `AnimHandler`. The constructor loads both animations and hides
 * the switcher until content exists. `bindContainer` attaches the item list, resets, and starts.
 * `onPageChanged` binds the item for a page into the hidden child and flips to it. When animation
 * is off, `startAnimation` shows only the first item without flipping. `reset` cancels all pending
 * handler work and returns the switcher to hidden, index 0.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import com.zomato.ui.atomiclib.data.AnimationComponent
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer


class ViewSwitcherAnimHandler<T>(
    data: SwitchAnimData,
    val switcher: ViewSwitcher?,
    views: Pair<View, View>,
    communicator: DataCommunicator<T>
) : AnimHandler<T>(switcher, data, communicator) {

    init {
        val inAnimation = createAnimation(data.inAnimationComponent)
        val outAnimation = createAnimation(data.outAnimationComponent)

        // Stays hidden until `onPageChanged` or `startAnimation` finds an item to show.
        switcher?.visibility = View.GONE
        switcher?.inAnimation = inAnimation
        switcher?.outAnimation = outAnimation
    }

    override fun onHide() {
        // With a single item nothing is cycling, so the current view is left as is.
        if (getItemCount() > 1) {
            pauseAnimation()
            reset()
        }
    }

    override fun bindContainer(container: ViewSwitcherAnimContainer<T>) {
        animContainer = container
        // Resetting first drops callbacks and state left over from a previously bound container
        // before the new one starts.
        reset()
        startAnimation()
    }

    override fun onPageChanged(position: Int) {
        var success = false
        if (switcher != null) {
            animContainer?.data?.let { dataList ->
                getItemAt(position % getItemCount(), dataList)?.let {
                    success = true
                    switcher.visibility = View.VISIBLE
                    // The item is bound into `nextView`, the hidden child, before `showNext`
                    // animates it in.
                    communicator.bind(switcher.nextView, it, switcher)
                    if (getItemCount() > 1) {
                        try {
                            switcher.showNext()
                        } catch (e: Exception) {
                            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                        }
                        // `currentIndex` advances only when a flip was attempted.
                        currentIndex = position
                    }
                    communicator.onSwitcherReady(switcher, it)
                }
            }
        }
        if (!success) {
            switcher?.visibility = View.GONE
        }
    }

    override fun startAnimation() {
        var success = false
        if (shouldAnimate()) {
            // Records whether the post was queued, since `Handler.post` returns false when its
            // looper is exiting.
            animContainer?.isAnimationRunning = handler.post(handlerRef)
        } else {
            // Without animation only the first item is shown.
            animContainer?.data?.let { dataList ->
                getItemAt(0, dataList)?.let {
                    success = true
                    reset()
                    switcher?.visibility = View.VISIBLE
                    if (switcher != null) {
                        communicator.bind(switcher.nextView, it, switcher)
                        communicator.onSwitcherReady(switcher, it)
                    }
                    // `switcher.reset()` hid the children and no flip plays here, so the child
                    // just bound is made visible by hand and the other is hidden.
                    switcher?.currentView?.visibility = View.GONE
                    switcher?.nextView?.visibility = View.VISIBLE
                    currentIndex = 1
                }
            }
            if (!success) {
                switcher?.visibility = View.GONE
            }
        }
    }

    fun reset() {
        switcher?.reset()
        // Passing null removes every pending callback and message on this handler, not just
        // `handlerRef`.
        handler.removeCallbacksAndMessages(null)
        animContainer?.isAnimationRunning = false
        switcher?.visibility = View.GONE
        currentIndex = 0
    }

    /**
     * Returns null when the switcher or its context is missing, which leaves the switcher without
     * that animation.
     */
    fun createAnimation(component: AnimationComponent): Animation? {
        if (switcher != null && switcher.context != null) {
            val anim = AnimationUtils.loadAnimation(switcher.context, component.animationLayout)
            // The component's duration replaces any duration set in the loaded animation resource.
            anim.duration = component.durationMillis.toLong()
            component.interpolator?.let {
                anim.interpolator = it
            }
            return anim
        }
        return null
    }
}
