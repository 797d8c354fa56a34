/*
 * Rounds a view's bottom corners by the pixel offset of the renderer's cornerRadius dimension and
 * clips its drawing to that shape; a null view is skipped.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

class RoundedOutlineProvider(private val renderer: ZomatoPayInfoHeaderRenderer) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            it.setBottomRoundOutline(
                view.context.resources.getDimensionPixelOffset(renderer.cornerRadius).toFloat()
            )
            view.clipToOutline = true
        }
    }
}
