/*
 * Animates RecyclerView items with fades. Added views fade to full alpha and removed views fade to
 * zero. A changed pair cross-fades: the old view slides by the change offset while the new view
 * slides back to its resting position. The init block copies any non-null InitModel durations into
 * the base class fields that every later animation reads. Each holder joins the base class
 * addAnimations, removeAnimations or changeAnimations list as its animation is set up, and leaves
 * it on end before dispatchFinishedWhenDone runs.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

class ZFadeSlideUpDecelerateItemAnimator(
    private val model: InitModel? = null,
    slideUpCondition: SlideUpCondition? = null
) : BaseItemAnimator() {
    init {
        model?.addDuration?.let { addDuration = it }
        model?.removeDuration?.let { removeDuration = it }
        model?.moveDuration?.let { moveDuration = it }
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view: View = holder.itemView
        val animation: ViewPropertyAnimator = view.animate()
        // The holder is listed before the animation starts, not in onAnimationStart.
        // prepareAddAnimation leaves alpha untouched, so the fade starts from the view's current
        // alpha and shows nothing if that is already 1.
        addAnimations.add(holder)
        animation.alpha(1f)
            .setDuration(addDuration)
            .setListener(SlideUpAddListener(view, animation, holder, this))
            .start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val view: View = holder.itemView
        val animation: ViewPropertyAnimator = view.animate()
        removeAnimations.add(holder)
        // There is no start delay, so every removed view fades at once; the listener restores
        // alpha after the fade.
        animation.setDuration(removeDuration)
            .alpha(0f)
            .setListener(SlideUpRemoveListener(view, animation, holder, this))
            .start()
    }

    override fun animateChange(changeInfo: ChangeInfo) {
        val oldView = changeInfo.oldHolder?.itemView
        val newView = changeInfo.newHolder?.itemView
        if (oldView != null && changeInfo.oldHolder != null) {
            val oldViewAnim = oldView.animate().setDuration(changeDuration)
            changeAnimations.add(changeInfo.oldHolder!!)
            // The old view slides by the layout offset; with fromX 0 and toX 40 it moves 40 px
            // right while fading out.
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX)
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY)
            oldViewAnim.alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAnimationStarted(changeInfo.oldHolder)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Resets alpha and translation so the view is not left hidden or shifted
                        // when it is reused.
                        oldViewAnim.setListener(null)
                        oldView.alpha = 1f
                        oldView.translationX = 0f
                        oldView.translationY = 0f
                        dispatchAnimationFinished(changeInfo.oldHolder)
                        changeAnimations.remove(changeInfo.oldHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
        if (newView != null && changeInfo.newHolder != null) {
            val newViewAnimation = newView.animate()
            changeAnimations.add(changeInfo.newHolder!!)
            // Animates translation to 0 and alpha to 1 from whatever values the new view already
            // has, since nothing here sets a starting offset.
            newViewAnimation.translationX(0f).translationY(0f).setDuration(changeDuration)
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAnimationStarted(changeInfo.newHolder)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newViewAnimation.setListener(null)
                        newView.alpha = 1f
                        newView.translationX = 0f
                        newView.translationY = 0f
                        dispatchAnimationFinished(changeInfo.newHolder)
                        changeAnimations.remove(changeInfo.newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    override fun getMoveDuration(holder: RecyclerView.ViewHolder): Long {
        // Ignores the holder and returns the shared moveDuration, which init may have set from the
        // model.
        return getMoveDuration()
    }

    override fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {}
    override fun prepareRemoveAnimation(holder: RecyclerView.ViewHolder) {}

    interface SlideUpCondition {
        fun shouldMoveUp(): Boolean
    }

    /**
     * The listener is not an inner class, so it takes the animator and item animator as arguments.
     * On cancel it restores full alpha. On end it clears itself from the view's shared animator so
     * later animations do not rerun these callbacks.
     */
    private class SlideUpAddListener internal constructor(
        private val itemView: View,
        private val animator: ViewPropertyAnimator,
        private val holder: RecyclerView.ViewHolder,
        private val itemAnimator: ZFadeSlideUpDecelerateItemAnimator
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            itemAnimator.dispatchAnimationStarted(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            itemView.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            animator.setListener(null)
            itemAnimator.dispatchAnimationFinished(holder)
            itemAnimator.addAnimations.remove(holder)
            itemAnimator.dispatchFinishedWhenDone()
        }
    }

    /**
     * Restores alpha to 1 on end, because the view faded to zero and may be reused.
     */
    private class SlideUpRemoveListener internal constructor(
        private val itemView: View,
        private val animator: ViewPropertyAnimator,
        private val holder: RecyclerView.ViewHolder,
        private val itemAnimator: ZFadeSlideUpDecelerateItemAnimator
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            itemAnimator.dispatchAnimationStarted(holder)
        }

        override fun onAnimationEnd(animation: Animator) {
            animator.setListener(null)
            itemView.alpha = 1f
            itemAnimator.dispatchAnimationFinished(holder)
            itemAnimator.removeAnimations.remove(holder)
            itemAnimator.dispatchFinishedWhenDone()
        }
    }

    /**
     * The three durations replace the base values only when they are non-null; moveUp defaults to
     * true.
     */
    class InitModel(
        val moveUp: Boolean = true,
        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null
    ) : Serializable
}
