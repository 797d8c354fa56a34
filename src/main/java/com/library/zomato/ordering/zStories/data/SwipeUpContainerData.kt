/*
 * Carries the swipe-up container's title and icon as Gson-mapped Serializable data.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData implements the HasRightButton property and is filled from the JSON key title.
 */
data class SwipeUpContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null
) : Serializable, HasRightButton
