/*
 * Toggles the accept button and separator by comparing the total vertical scroll with the card
 * button's on-screen bottom.
 */
package com.zomato.edition.onboarding.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class OnboardingScrollListener(
    val scrolledDistance: Ref.IntRef,
    val fragment: EditionOnboardingFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, with the button bottom at 900px, both views show once the summed dy exceeds
        // 900.
        scrolledDistance.element += dy
        // Bottom of the card button on screen, cached on the fragment once measured
        val buttonBottom = fragment.selectedValue ?: (IntArray(2).let { r ->
            fragment.getEditionCardButton()?.let {
                // Runs only when the button exists; otherwise 0 is used without caching, and
                // measuring is retried on the next scroll.
                it.getLocationOnScreen(r)
                fragment.selectedValue = r[1] + it.height
                r[1] + it.height
            }
        } ?: 0)
        if (scrolledDistance.element > buttonBottom) {
            fragment.setAcceptButtonVisible(true)
            fragment.separatorView?.visibility = View.VISIBLE
        } else {
            fragment.setAcceptButtonVisible(false)
            fragment.separatorView?.visibility = View.GONE
        }
    }
}
