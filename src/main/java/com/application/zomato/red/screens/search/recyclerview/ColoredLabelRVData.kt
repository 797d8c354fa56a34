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

    // The search bar binding reads these: the error line and its message, the hint, the apply
    // button's colours for empty and entered text, and the loading flag it sets on apply.
    var isErrorVisible: Boolean = false
    var errorMessage: String? = null
    var hint: String? = null
    var disabledTextColor: Int? = null
    var enabledTextColor: Int? = null
    var isLoading: Boolean = false

    /**
     * Type code 1023. The colour defaults call ResourceHelper again each time an instance is built
     * without them.
     */
    override fun getType(): Int = 1023
}
