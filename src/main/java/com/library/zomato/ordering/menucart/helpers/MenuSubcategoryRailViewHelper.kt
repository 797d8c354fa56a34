/*
 * Shows or hides a subcategory rail by animating the container's layout height and fading the
 * RecyclerView's alpha. Callers go through setRailExpanded. It keeps two flags: railExpanded,
 * which is true only while an expand animation runs, and isCollapsing. Expanding grows the height
 * to collapsedHeight and fades the list in only afterwards. Collapsing fades the list out while
 * the height shrinks to 0. Every height animation is held in the single heightAnimator field.
 */
package com.library.zomato.ordering.menucart.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class MenuSubcategoryRailViewHelper(
    val container: View?,
    val anchorView: View?,
    private val recyclerView: RecyclerView?
) {
    private val collapsedHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_100)
    private val targetAlpha = 1f
    private val animationDuration = 200L
    private var railExpanded: Boolean = false
    private var isCollapsing: Boolean = false
    var heightAnimator: ValueAnimator? = null

    private fun animateHeight(targetHeight: Int, finalAction: () -> Unit) {
        // Starts from the container's current layout height, or from collapsedHeight when the
        // container or its layout params are null.
        heightAnimator = ValueAnimator.ofInt(getCurrentHeight() ?: collapsedHeight, targetHeight)
        heightAnimator?.duration = animationDuration
        heightAnimator?.addUpdateListener(TranslationUpdateListener(this, targetHeight, finalAction))
        heightAnimator?.start()
    }

    /**
     * A request in the same direction as the running animation is ignored. A request in the
     * opposite direction clears that animation's flag itself and cancels it before starting the
     * new one.
     */
    fun setRailExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            if (railExpanded) return
            if (isCollapsing) {
                isCollapsing = false
                heightAnimator?.cancel()
                expandRail()
            } else {
                expandRail()
            }
        } else {
            if (isCollapsing) return
            if (railExpanded) {
                railExpanded = false
                heightAnimator?.cancel()
                collapseRail()
            } else {
                collapseRail()
            }
        }
    }

    private fun collapseRail() {
        val currentHeight = getCurrentHeight()
        // When the height is already 0, only the fade runs and isCollapsing stays false.
        if (currentHeight != 0) {
            isCollapsing = true
            fadeOutRecyclerView {}
            animateHeight(0) { isCollapsing = false }
        } else {
            fadeOutRecyclerView {}
        }
    }

    private fun expandRail() {
        val currentHeight = getCurrentHeight()
        // When the height already equals collapsedHeight, the list simply fades in. Otherwise the
        // list is set to alpha 0 so it appears only in the height animation's completion action.
        if (currentHeight != collapsedHeight) {
            railExpanded = true
            recyclerView?.alpha = 0f
            animateHeight(collapsedHeight) {
                railExpanded = false
                fadeInRecyclerView()
            }
        } else {
            fadeInRecyclerView()
        }
    }

    fun fadeInRecyclerView() {
        if (recyclerView?.alpha != targetAlpha) {
            recyclerView?.animate()?.alpha(targetAlpha)?.setDuration(150)?.start()
        }
    }

    fun fadeOutRecyclerView(finalAction: () -> Unit) {
        // If the list is already fully transparent, finalAction runs at once instead of after an
        // animation end.
        if (recyclerView?.alpha != 0f) {
            recyclerView?.animate()?.alpha(0f)
                ?.setDuration(150)
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finalAction()
                    }
                })
                ?.start()
        } else {
            finalAction()
        }
    }

    private fun getCurrentHeight(): Int? = container?.layoutParams?.height
}
