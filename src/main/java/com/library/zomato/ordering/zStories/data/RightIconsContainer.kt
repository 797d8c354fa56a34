/*
 * Groups a story's right-side share icon, toggle button container and more icon as Gson-mapped
 * Serializable data.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * All properties default to null, so absent JSON keys stay null.
 */
data class RightIconsContainer(
    @SerializedName("share_icon")
    @Expose
    val shareIcon: IconData? = null,

    @SerializedName("toggle_button_container")
    @Expose
    val toggleButtonContainer: ToggleButtonContainer? = null,

    @SerializedName("more_icon")
    @Expose
    val moreIcon: IconData? = null
) : Serializable
