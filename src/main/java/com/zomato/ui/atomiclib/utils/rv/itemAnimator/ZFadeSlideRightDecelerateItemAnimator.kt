/*
 * Fades RecyclerView items in and out. Added views start fully transparent and fade in with
 * deceleration. Removed views fade out after a delay that grows with their old adapter position.
 * The listeners put each holder in the base class addAnimations or removeAnimations list when its
 * fade starts, and take it out on end before dispatchFinishedWhenDone runs. Durations come from
 * the optional InitModel and fall back to 1000 ms for add and move.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

/**
 * Item animator that fades added items in with a decelerating interpolator and fades removed items out,
 * delaying each removal by the item's old position.
 */
class ZFadeSlideRightDecelerateItemAnimator(private val model: InitModel? = null) : BaseItemAnimator() {
    /**
     * animateAdd fades up from this zero alpha; without it the fade would start from the view's
     * current alpha.
     */
    override fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(1f)
            .setDuration(model?.addDuration ?: 1000L)
            .setInterpolator(DecelerateInterpolator())
            .setListener(AddAnimationListener(holder))
            .start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()
        // The delay always uses the base class removeDuration, even when the model supplies its
        // own. With removeDuration 120 and oldPosition 3 it is 3*120/4 = 90 ms, and abs keeps it
        // non-negative for a negative position. The interpolator passed back is whatever the
        // view's shared animator already holds.
        animator
            .alpha(0f)
            .setDuration(model?.removeDuration ?: removeDuration)
            .setInterpolator(animator.interpolator)
            .setListener(RemoveAnimationListener(holder))
            .setStartDelay(Math.abs(holder.oldPosition * removeDuration / 4).toLong())
            .start()
    }

    override fun getMoveDuration(holder: RecyclerView.ViewHolder): Long {
        // Falls back to 1000 ms when there is no model or it has no moveDuration.
        return model?.moveDuration ?: 1000L
    }

    override fun prepareRemoveAnimation(holder: RecyclerView.ViewHolder) {

    }

    override fun animateChange(changeInfo: ChangeInfo) {

    }

    /** Keeps the holder in addAnimations while it fades in, then reports the end. */
    private inner class AddAnimationListener(private val holder: RecyclerView.ViewHolder) : AnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            addAnimations.add(holder)
            dispatchAnimationStarted(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            // Leaves the view fully visible if the fade-in is cut short.
            holder.itemView.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            // Clears the listener from the view's shared animator so later animations on the same
            // view do not rerun these callbacks.
            holder.itemView.animate().setListener(null)
            dispatchAnimationFinished(holder)
            addAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /** Keeps the holder in removeAnimations while it fades out; restores alpha for reuse. */
    private inner class RemoveAnimationListener(private val holder: RecyclerView.ViewHolder) : AnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            removeAnimations.add(holder)
            dispatchAnimationStarted(holder)
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            holder.itemView.alpha = 1f
            dispatchAnimationFinished(holder)
            removeAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /**
     * Each null field falls back to the defaults used in animateAdd, animateRemove and
     * getMoveDuration.
     */
    data class InitModel(
        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null
    ) : Serializable

}
