/*
 * Acts as an animator listener that, as soon as the information strip's animation begins, switches
 * the surrounding background color, makes the strip and its icon visible, and records a shown
 * event; repeat, end and cancel do nothing.
 */
package com.daldelia.quickdelivery.common.helpers

import android.animation.Animator
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.quickdelivery.databinding.InformationStripBinding

class InformationStripAnimationListener(
    private val colorSetter: StripColorCallback?,
    private val binding: InformationStripBinding,
    private val eventParams: HashMap<String, Any?>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        colorSetter?.onBackgroundColorChanged(R.color.sushi_white)
        binding.root.visibility = View.VISIBLE
        binding.informationStrip.binding.rootView.setVisible(true)
        binding.informationStrip.binding.icon.setVisible(true)
        // Writes into the map the caller passed in, so the caller's map keeps this event name
        // after tracking.
        eventParams["event_name"] = "Information Strip Shown"
        WidgetTracker.trackEvent(eventParams)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
