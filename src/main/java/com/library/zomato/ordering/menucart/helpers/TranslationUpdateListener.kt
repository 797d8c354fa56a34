/*
 * Applies each animated Int value both as the rail container's height and as the anchor view's
 * translationY, keeping the two in step. When the value equals endTranslation, it clears the view
 * helper's heightAnimator and then invokes finalAction.
 */
package com.library.zomato.ordering.menucart.helpers

import android.animation.ValueAnimator
import com.zomato.ui.android.utils.ViewUtils

class TranslationUpdateListener(
    private val viewHelper: MenuSubcategoryRailViewHelper,
    private val endTranslation : Int,
    private val finalAction: () -> Unit
): ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int

        ViewUtils.setViewHeight(animatedValue, viewHelper.container)
        viewHelper.anchorView?.translationY = animatedValue.toFloat()

        if (animatedValue == endTranslation) {
            viewHelper.heightAnimator = null
            finalAction.invoke()
        }
    }
}
