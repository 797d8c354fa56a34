/*
 * Holds one dashboard category read from JSON by Gson: title, subtitle, image and card container,
 * each nullable so any key may be absent.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ContainerViewData
import java.io.Serializable

/**
 * Java serialization of an instance also serializes its nested TextData, ImageData and
 * ContainerViewData, and fails at runtime if any of them is not Serializable.
 */
data class EditionDashboardCategoryModel(
        @SerializedName("title")
        @Expose
        val titleData: TextData?,

        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData?,

        @SerializedName("image")
        @Expose
        val imageData: ImageData?,

        @SerializedName("card")
        @Expose
        val containerData: ContainerViewData?) : Serializable
