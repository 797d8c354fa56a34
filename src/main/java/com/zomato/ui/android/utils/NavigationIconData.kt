/*
 * Icon data mapped by Gson that adds two nullable flags for scroll behaviour.
 */
package com.zomato.ui.android.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

class NavigationIconData @JvmOverloads constructor(
    @SerializedName("should_show_on_scroll")
    @Expose
    override var shouldShowIconOnScroll: Boolean? = null,
    @SerializedName("should_change_color_on_scroll")
    @Expose
    val shouldChangeColorOnScroll: Boolean? = null
) : IconData()
