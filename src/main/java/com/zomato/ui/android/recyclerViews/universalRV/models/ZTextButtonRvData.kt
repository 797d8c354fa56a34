/*
 * Holds mutable display settings for a text button list item, with resource defaults: green color,
 * nitro side padding, zero vertical padding, full alpha and no forced caps.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTextButtonRvData(text : String,
                        identifier : Int = RecyclerView.NO_POSITION) : UniversalRvData {

    var alpha : Float = 1f
    var size : Int = 0
    var sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)

    var topPadding = 0
    var bottomPadding = 0
    var color = ResourceHelper.getColor(R.color.z_color_green)

    /**
     * If the caller gives no identifier, it is RecyclerView.NO_POSITION (-1).
     */
    var identifier = identifier
    var text = text
    var allCaps = false

}
