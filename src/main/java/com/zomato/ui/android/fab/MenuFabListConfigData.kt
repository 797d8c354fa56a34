/*
 * Serializable Gson model configuring the FAB list with a title, subtitle and image, plus a flag
 * for showing sub categories in the FAB.
 */
package com.zomato.ui.android.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The sub category flag is nullable, so readers still need a null check despite its false default.
 */
class MenuFabListConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("should_show_sub_category_in_fab")
    @Expose
    val shouldShowSubCategoryInFab: Boolean? = false
) : Serializable
