/*
 * Scales a CrystalOfferSnippetView evenly from a Rebound spring's current value, using 1 + 0.001*v
 * + 0.05*v*v. For example, v = 0 keeps the normal size and v = 1 gives 1.051; at rest nothing more
 * is done.
 */
package com.zomato.ui.lib.utils

import android.view.View
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

class ScaleSpringListener(view: CrystalOfferSnippetView) : SimpleSpringListener() {

    private val baseScale = 1.0f
    private val linearFactor = 0.001f
    private val quadraticFactor = 0.05f
    private val view: View = view

    override fun onSpringUpdate(spring: Spring) {
        val value = spring.currentValue.toFloat()
        val scale = baseScale + linearFactor * value + quadraticFactor * value * value
        view.scaleX = scale
        view.scaleY = scale
    }

    override fun onSpringAtRest(spring: Spring) {
        // do nothing on rest
    }
}
