package com.library.zomato.ordering.menucart.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outLine: Outline) {
        val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        // The outline runs cornerRadius past the bottom edge, so only the top two corners appear
        // rounded.
        outLine.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
    }
}
