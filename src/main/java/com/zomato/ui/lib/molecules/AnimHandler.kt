/*
 * Provides shared state and pause logic for handlers that cycle the items of a
 * ViewSwitcherAnimContainer on the main thread. Subclasses supply starting, binding and page
 * handling. onPause records a key in the container's pauser set and stops callbacks; onResume
 * removes it and calls startAnimation. Until animContainer is set, shouldAnimate returns false and
 * pausing does nothing.
 */
package com.zomato.ui.lib.molecules

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.DurationData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import java.lang.ref.WeakReference

/**
 * Base handler that cycles through the items of a [ViewSwitcherAnimContainer];
 * the animation stays paused while any pause key is registered.
 *
 * @param T data type of the item list
 */
abstract class AnimHandler<T>(
    val view: View?,
    val animDuration: DurationData,
    val communicator: DataCommunicator<T>
) : ActionListener, AnimationEventListener {

    var animContainer: ViewSwitcherAnimContainer<T>? = null
    var currentIndex: Int = 0
    val handlerRef = WeakAnimHandlerRef(WeakReference(this))

    abstract fun startAnimation()
    abstract fun bindContainer(container: ViewSwitcherAnimContainer<T>)
    abstract fun onPageChanged(index: Int)

    override fun onShow() { startAnimation() }
    override fun onPause(pauseKey: String) { animContainer?.animationPauserSet?.add(pauseKey); pauseAnimation() }
    /**
     * Removing a key that is absent is harmless; startAnimation is still called.
     */
    override fun onResume(pauseKey: String) { animContainer?.animationPauserSet?.remove(pauseKey); startAnimation() }

    /**
     * No container, or a list of zero or one item, counts as 1, so pausing and animating are
     * skipped.
     */
    fun getItemCount(): Int = animContainer?.data?.size?.takeIf { it > 1 } ?: 1

    fun pauseAnimation() {
        if (getItemCount() > 1) {
            // Passing null removes every pending runnable and message on this handler.
            handler.removeCallbacksAndMessages(null)
            animContainer?.isAnimationRunning = false
        }
    }

    fun shouldAnimate(): Boolean {
        animContainer ?: return false
        return !animContainer!!.isAnimationRunning
            && getItemCount() > 1
            && (animContainer!!.animationPauserSet?.isEmpty() ?: true)
    }

    /**
     * Created on first use and bound to the main looper, so posted steps run on the UI thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    companion object
}
