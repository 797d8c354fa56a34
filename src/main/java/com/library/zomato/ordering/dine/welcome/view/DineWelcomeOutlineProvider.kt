/*
 * Gives a view a rounded-rectangle outline covering its full width and height, with the corner
 * radius read from the fragment's resources, and turns on clipping so content follows those
 * corners.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R

class DineWelcomeOutlineProvider(private val fragment: DineWelcomeFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        outline?.setRoundRect(0, 0, view.width, view.height, fragment.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat())
        view.clipToOutline = true
    }

}
