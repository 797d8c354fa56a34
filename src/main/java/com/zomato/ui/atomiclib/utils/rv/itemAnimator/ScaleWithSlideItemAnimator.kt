/*
 * Animates RecyclerView item additions, removals and changes, picking a style per item. For adds
 * and removes, the AnimationCallback decides whether an item slides and scales against the
 * optional TargetView rectangle or only fades, and HorizontalListViewHolder items get a plain
 * fade. Anything else falls back to a fade over the base class's add or remove duration. Changes
 * fade the old holder out while moving it by the position delta and bring the new holder to zero
 * translation at full alpha. Every end listener resets the view, dispatches completion, drops the
 * holder from its tracking list and calls notifyAnimationFinished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import java.io.Serializable

/**
 * duration drives the styled adds and removes, with fade-only adds using half of it; the fallback
 * paths use addDuration and removeDuration instead. targetView only affects items the callback
 * marks as targets.
 */
class ScaleWithSlideItemAnimator(
    val duration: Long = 300L,
    val targetView: TargetView? = null,
    val callback: AnimationCallback,
) : BaseItemAnimator() {

    /**
     * Added items start invisible, and every add path animates alpha back to 1.
     */
    override fun preAnimateAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
    }

    override fun resetAlpha(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // HorizontalListViewHolder is checked before the callback, so such holders only fade in
        // even if shouldAnimateTarget would accept them.
        val addAnimator = if (holder is HorizontalListViewHolder) {
            view.apply {
                alpha = 0f
            }.animate().apply {
                alpha(1f)
                setDuration(this@ScaleWithSlideItemAnimator.duration)
            }
        } else if (callback.shouldAnimateTarget(view)) {
            view.apply {
                alpha = 0.1f
                // Starts at 10% opacity, shifted left by 80% of its width (for example -320 px for
                // a 400 px item), then slides to 0.
                translationX = -0.8f * width
            }.animate().apply {
                alpha(1f)
                translationX(0f)
                setDuration(this@ScaleWithSlideItemAnimator.duration)
                targetView?.let { target ->
                    val updatedRectBounds = target.rect?.takeIf { it.top >= 0 && it.bottom > 0 }
                    updatedRectBounds?.let { rect ->
                        val scaleX = 1f / target.visibleCards
                        val scaleY = 1f * (rect.bottom - rect.top) / view.height
                        view.pivotX = 0f
                        view.scaleX = scaleX
                        view.scaleY = scaleY
                        scaleX(1f)
                        scaleY(1f)
                    }
                }
            }
        } else if (callback.shouldFadeOnly(view)) {
            view.apply {
                alpha = 0f
            }.animate().apply {
                alpha(1f)
                // Fade-only adds take half the duration, for example 150 ms with the default 300
                // ms.
                setDuration(this@ScaleWithSlideItemAnimator.duration / 2)
            }
        } else {
            null
        }

        // Both branches yield the view's ViewPropertyAnimator, so one listener and one start()
        // serve every path; styled adds also wait 100 ms and ease in and out.
        if (addAnimator != null) {
            addAnimator.apply {
                setStartDelay(100L)
                setInterpolator(AccelerateDecelerateInterpolator())
            }
        } else {
            holder.itemView.animate()
                .alpha(1f)
                .setDuration(addDuration)
        }.setListener(
            object : AnimatorListener() {
                // The view is restored before completion is dispatched, and the callback hears the
                // finish last.
                override fun onAnimationEnd(animation: Animator) {
                    resetViewState(holder.itemView)
                    dispatchAnimationFinished(holder)
                    addAnimations.remove(holder)
                    notifyAnimationFinished()
                    callback.onAddFinished(holder)
                }

                override fun onAnimationStart(animation: Animator) {
                    callback.onAddStarting(holder)
                }

                // On cancel, only the view is reset and the callback is told; the completion
                // bookkeeping is in onAnimationEnd.
                override fun onAnimationCancel(animation: Animator) {
                    resetViewState(holder.itemView)
                    callback.onAnimationCancelled(holder)
                }
            }
        ).start()
    }

    override fun animateChange(changeInfo: ChangeInfo) {
        val oldView = changeInfo.oldHolder?.itemView
        val animationTest = changeInfo.newHolder?.itemView
        if (oldView != null) {
            val oldAnimation = oldView.animate().setDuration(changeDuration)
            // Each holder is added to changeAnimations before its animation starts and removed in
            // its own end listener, so the old and new sides are tracked separately.
            changeInfo.oldHolder?.let { changeAnimations.add(it) }
            // The old view moves by the layout delta, for example fromX 0 and toX 50 shifts it 50
            // px right, while fading to 0.
            oldAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
            oldAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
            oldAnimation.alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    // The flag marks the starting side: true for the old holder, false for the new
                    // one below.
                    dispatchChangeStarting(changeInfo.oldHolder, true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetViewState(oldView)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The view's ViewPropertyAnimator keeps its listener, so clearing it stops
                    // this handler firing for a later animation on the same view; alpha and
                    // translation are then restored for reuse.
                    oldAnimation.setListener(null)
                    oldView.alpha = 1f
                    oldView.translationX = 0f
                    oldView.translationY = 0f
                    dispatchAnimationFinished(changeInfo.oldHolder)
                    changeAnimations.remove(changeInfo.oldHolder)
                    notifyAnimationFinished()
                }
            }).start()
        }
        if (animationTest != null) {
            // The new view animates from its current offsets and alpha to zero translation at full
            // opacity.
            val newViewAnimation = animationTest.animate().translationX(0f)
                .translationY(0f).setDuration(changeDuration).alpha(1f)
            changeInfo.newHolder?.let { changeAnimations.add(it) }
            newViewAnimation.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(changeInfo.newHolder, false)
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetViewState(animationTest)
                }

                override fun onAnimationEnd(animator: Animator) {
                    newViewAnimation.setListener(null)
                    animationTest.alpha = 1f
                    animationTest.translationX = 0f
                    animationTest.translationY = 0f
                    dispatchAnimationFinished(changeInfo.newHolder)
                    changeAnimations.remove(changeInfo.newHolder)
                    notifyAnimationFinished()
                }
            }).start()
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView

        // On remove, the target check comes before the HorizontalListViewHolder check, which is
        // the reverse of the order in animateAdd.
        val removeAnimation = if (callback.shouldAnimateTarget(view)) {
            view.apply {
                alpha = 1f
                translationY = 0f
                translationX = 0f
                // translationZ lifts the item above its neighbours while it shrinks.
                translationZ = 10f
            }.animate().apply {
                alpha(0f)
                // Stricter than the add check, because right must also be positive.
                val updatedRect = targetView?.rect?.takeIf { it.top >= 0 && it.bottom > 0 && it.right > 0 }
                updatedRect?.let { rect ->
                    val updatedWidthRatio = (rect.right - rect.left) * 1f / (view.width -
                        getDimenPixels(R.dimen.sushi_spacing_loose, view.context))
                    val updatedHeightRatio = 1f * (rect.bottom - rect.top) / view.height

                    view.apply {
                        pivotX = 0f
                        pivotY = 0f
                        // Scale is reset to 1 with the pivot at the top-left, so the shrink always
                        // starts from full size and collapses toward that corner.
                        scaleX = 1f
                        scaleY = 1f
                    }

                    scaleX(updatedWidthRatio)
                    scaleY(updatedHeightRatio)

                    // Moves left by 90% of the rect width, plus sushi_spacing_mini; for example, a
                    // 300 px rect gives -270 px plus that spacing.
                    translationX(
                        -0.9f * (rect.right - rect.left) + getDimenPixels(R.dimen.sushi_spacing_mini, view.context)
                    )

                    translationY(rect.top.toFloat())
                    // The 400 ms delay is set only when a usable rect exists.
                    setStartDelay(400L)
                }
            }
        } else if (holder is HorizontalListViewHolder) {
            // Horizontal lists fade out after a 200 ms delay, while fade-only items get no delay
            // set here; both use the class duration.
            view.alpha = 1f
            view.animate().apply {
                alpha(0f)
                setStartDelay(200L)
            }
        } else if (callback.shouldFadeOnly(view)) {
            view.alpha = 1f
            view.animate().apply {
                alpha(0f)
            }
        } else {
            null
        }

        // Styled removes share the class duration and ease in and out, and the fallback fades over
        // removeDuration.
        if (removeAnimation != null) {
            removeAnimation.apply {
                setDuration(this@ScaleWithSlideItemAnimator.duration)
                setInterpolator(AccelerateDecelerateInterpolator())
            }
        } else {
            holder.itemView.animate()
                .setDuration(removeDuration)
                .alpha(0f)
        }.setListener(
            object : AnimatorListener() {
                // Unlike adds, the end of a remove does not reach the callback; only its start and
                // its cancel do.
                override fun onAnimationEnd(animation: Animator) {
                    resetViewState(holder.itemView)
                    dispatchAnimationFinished(holder)
                    removeAnimations.remove(holder)
                    notifyAnimationFinished()
                }

                override fun onAnimationStart(animation: Animator) {
                    callback.onRemoveStarting(holder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetViewState(holder.itemView)
                    callback.onAnimationCancelled(holder)
                }
            }
        ).start()
    }

    /**
     * rect is the area that target items grow from on add and shrink toward on remove.
     * visibleCards sets an add's starting width as 1/visibleCards.
     */
    data class TargetView(
        val rect: Rect,
        val visibleCards: Float = 2.1f
    ) : Serializable

    /**
     * shouldAnimateTarget selects the slide-and-scale style and is checked before shouldFadeOnly
     * in both adds and removes. The other methods are hooks called from the add and remove
     * listeners, and onAddFinished is called only for adds.
     */
    interface AnimationCallback {
        fun shouldAnimateTarget(view: View?): Boolean
        fun shouldFadeOnly(view: View?): Boolean
        fun onAddStarting(holder: RecyclerView.ViewHolder)
        fun onAddFinished(holder: RecyclerView.ViewHolder)
        fun onAnimationCancelled(holder: RecyclerView.ViewHolder)
        fun onRemoveStarting(holder: RecyclerView.ViewHolder)
    }
}
