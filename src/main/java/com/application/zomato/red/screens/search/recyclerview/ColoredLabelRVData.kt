package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper

class ColoredLabelRVData(
    val title: String?,
    var label: String?,
    var highlighted : Boolean ,
    var subtitle : String? ,
    var bold : Boolean = false,
    val textColor: Int = ResourceHelper.getColor(R.color.sushi_color_dusty_grey),
    val backgroundColor: Int = ResourceHelper.getColorByName("green")
) : RecyclerItem {
    // Not filled from the constructor.
    var text: String? = null

    /**
     * Type code 1023. The colour defaults call ResourceHelper again each time an instance is built
     * without them.
     */
    override fun getType(): Int = 1023
}
