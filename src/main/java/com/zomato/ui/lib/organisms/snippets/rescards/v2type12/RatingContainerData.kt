/*
 * Holds Gson-mapped data for a rating container: a rating item, a right button, a separator colour
 * and a border. Each field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Implements Serializable directly, unlike BottomContainerData, which extends BaseTrackingData.
 */
data class RatingContainerData(

        @SerializedName("rating")
        @Expose
        val ratingData: RatingSnippetItemData? = null,

        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,

        @SerializedName("separator_color")
        @Expose
        val separatorColor: ColorData? = null,

        @SerializedName("border")
        @Expose
        val border: Border? = null

) : Serializable
