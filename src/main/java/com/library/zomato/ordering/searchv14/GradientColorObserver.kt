/*
 * Applies received gradient data to the fragment's container background; nothing happens while the
 * container is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground

class GradientColorObserver(private val fragment: SearchV14Fragment) : (GradientColorData) -> Unit {
    override fun invoke(gradient: GradientColorData) {
        fragment.container?.setGradientOrColorBackground(gradient)
    }
}
