/*
 * Animator listener used by hideInformationStrip that makes all of the hiding take effect when the
 * animation starts. The end, cancel and repeat callbacks do nothing.
 */
package com.daldelia.quickdelivery.common.helpers

import android.animation.Animator
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.daldelia.quickdelivery.databinding.InformationStripBinding

class StripHideAnimatorListener(
    private val colorCallback: StripColorCallback?,
    private val binding: InformationStripBinding
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    /**
     * Clears the background color, hides the root and the inner strip views, and resets
     * translationY so the next reveal starts from 0.
     */
    override fun onAnimationStart(animation: Animator) {
        colorCallback?.onBackgroundColorChanged(R.color.color_transparent)
        binding.root.apply {
            visibility = View.GONE
        }
        binding.informationStrip.binding.let {
            it.rootView.setVisible(false)
            it.icon.setVisible(false)
        }
        binding.root.translationY = 0f
    }
}
