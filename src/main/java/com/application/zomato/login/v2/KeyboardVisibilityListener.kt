/*
 * Watches layout passes to detect the soft keyboard and slide the login content so the terms text
 * stays above it. When the visible frame loses more than 15% of the screen height and the
 * fragment's hintShown flag is false, it builds a ValueAnimator on the fragment from 0 to a
 * computed offset and starts it. When the keyboard goes away, it reverses that same animator. The
 * fragment's hintShown and animator fields are the shared state that stops each show or hide from
 * repeating on every layout pass.
 */
package com.application.zomato.login.v2

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.application.zomato.R
import com.application.zomato.databinding.IsdPhoneLoginBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getViewBottomWithMargin

class KeyboardVisibilityListener(
    private val binding: IsdPhoneLoginBinding,
    private val fragment: LoginFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        // This is the height the keyboard covers: screen height minus visible frame height, for
        // example 2000 - 1300 = 700 px.
        val heightDiff = binding.root.context.resources.displayMetrics.heightPixels - r.height()
        // The keyboard counts as shown once it hides more than 15% of the screen height
        if (heightDiff > 0.15 * binding.root.context.resources.displayMetrics.heightPixels) {
            if (!fragment.hintShown) {
                val height = getViewBottomWithMargin(binding.secondaryButton)
                val floor = getViewBottomWithMargin(binding.loginOptionsContainer)

                val lowerCoordinates = IntArray(2)
                val labelViewTop = binding.textMainTermsContainer?.let { labelView ->
                    if(labelView.visibility != View.GONE) {
                        labelView.getLocationOnScreen(lowerCoordinates)
                        lowerCoordinates[1]
                    } else {
                        0
                    }
                } ?: 0

                // This is the gap between the terms label and the bottom of the options container.
                // A hidden or absent label counts as top 0, which makes the gap negative, and it
                // is clamped to 0 below.
                val diff = labelViewTop - floor
                val lp = binding.textMainTermsContainer.layoutParams as ViewGroup.MarginLayoutParams
                val labelDistanceFromTop = maxOf(0, diff - lp.topMargin) + height
                // Worked example: label top 900, floor 800 and top margin 20 give 80; adding
                // height 1400 gives 1480; adding 48 px of padding gives 1528; subtracting frame
                // bottom 1300 leaves 228 px. A negative result becomes 0, so the content is never
                // moved down.
                val startDistance = labelDistanceFromTop.plus(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)) - r.bottom
                val endDistance = maxOf(0, startDistance)
                fragment.animator = ValueAnimator.ofInt(0, endDistance)
                fragment.animator?.duration = 150
                fragment.animator?.addUpdateListener(
                    AnimationUpdateHandler(
                        binding,
                        0
                    )
                )
                fragment.animator?.start()
                fragment.hintShown = true
            }
        } else if (fragment.hintShown) {
            fragment.animator?.addUpdateListener(AnimatorUpdateDispatcher(binding, 0))
            fragment.animator?.reverse()
            fragment.hintShown = false
        }
    }
}
