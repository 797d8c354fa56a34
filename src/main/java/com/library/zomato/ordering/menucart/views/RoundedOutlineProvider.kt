/*
 * Outline provider that rounds only a view's top corners, with the radius read from
 * sushi_spacing_base.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class RoundedOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        // The rect extends one radius below the view, so its bottom corners fall outside the view.
        // For example, with height 100 and radius 16 the rect ends at 116.
        outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
    }

}
