/*
 * Pairs the collapsed and expanded states with a divider color; dividerColor is typed Any?, so
 * Gson fills it with whatever JSON type arrives.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExpandButton(
    @Expose
    @SerializedName("collapsed")
    val collapsed: Collapsed?,
    @Expose
    @SerializedName("divider_color")
    val dividerColor: Any?,
    @Expose
    @SerializedName("expanded")
    val expanded: Expanded?
)
