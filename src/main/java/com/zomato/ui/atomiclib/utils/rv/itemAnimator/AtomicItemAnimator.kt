/*
 * Defines the grow-and-shrink item animator on top of BaseItemAnimator. The base class collects
 * RecyclerView's callbacks and decides when each batch starts, and this class only runs one
 * ViewPropertyAnimator per holder. Each animation adds its holder to the matching running list of
 * the base before starting. Its end callback takes the holder out again and then asks the base
 * whether every animation is over.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

/**
 * The "squeeze_add_remove" animator of horizontal rails: added items grow from nothing while
 * fading in, removed items shrink to nothing while fading out, and changed items cross-fade.
 */
class AtomicItemAnimator : BaseItemAnimator() {

    /** Length of the grow and shrink animations. */
    val duration: Long
        get() = addDuration

    override fun preAnimateAdd(holder: RecyclerView.ViewHolder) {
        // The base calls this when an add is recorded. The view then stays invisible and
        // zero-sized until its add batch starts, which may come after the removals, moves and
        // changes.
        holder.itemView.run { scaleX = 0f; scaleY = 0f; alpha = 0f }
    }

    /**
     * The base resetAlpha restores only alpha, so an add that ended early would otherwise leave
     * the view at scale 0 and unseen. endAnimation calls this for every holder it ends.
     */
    override fun resetAlpha(holder: RecyclerView.ViewHolder) {
        resetViewState(holder.itemView)
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        // The holder is recorded before start, so isRunning stays true while it animates.
        addAnimations.add(holder)
        animation.alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration)
            .setListener(object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(holder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetViewState(view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // View.animate() returns the same animator for the view each time. Clearing
                    // the listener keeps it from firing again on the view's next animation.
                    view.animate().setListener(null)
                    dispatchAnimationFinished(holder)
                    // This must happen before dispatchFinishedWhenDone, or the last add would
                    // still count as running and the all-finished callback would never be sent.
                    addAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        // This uses removeDuration, which is also the delay the base waits before it starts moves,
        // changes and additions queued in the same pass.
        animation.alpha(0f).scaleX(0f).scaleY(0f).setDuration(removeDuration)
            .setListener(object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(holder)
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    // The view goes back to the recycler pool, so it must be left in its normal state.
                    resetViewState(view)
                    dispatchAnimationFinished(holder)
                    removeAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    /**
     * Example: the old item is at left 100 and the new one at left 300. The old view slides by
     * +200 while fading out. The base already placed the new view at translation -200 with alpha
     * 0, so it slides from the old spot to 0 while fading in, and both end at 300.
     */
    override fun animateChange(changeInfo: ChangeInfo) {
        changeInfo.oldHolder.let { oldHolder ->
            val oldView = oldHolder.itemView
            changeAnimations.add(oldHolder)
            oldView.animate().setDuration(changeDuration)
                .translationX(changeInfo.toX - changeInfo.fromX)
                .translationY(changeInfo.toY - changeInfo.fromY)
                .alpha(0f)
                .setListener(object : AnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(oldHolder, true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        oldView.animate().setListener(null)
                        resetViewState(oldView)
                        dispatchAnimationFinished(oldHolder)
                        changeAnimations.remove(oldHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
        changeInfo.newHolder.let { newHolder ->
            val newView = newHolder.itemView
            // The two holders are tracked separately, and each end callback removes only its own.
            // The change therefore counts as running until the second one ends.
            changeAnimations.add(newHolder)
            newView.animate().setDuration(changeDuration)
                .translationX(0f).translationY(0f).alpha(1f)
                .setListener(object : AnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(newHolder, false)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        newView.animate().setListener(null)
                        resetViewState(newView)
                        dispatchAnimationFinished(newHolder)
                        changeAnimations.remove(newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }
}
