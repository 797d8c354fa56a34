/*
 * Holds one section of a dashboard card box: an optional image plus a title and two subtitles.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * No parameter has a default, so each must be passed when built in code, though any may be null.
 */
data class EditionDashboardCardSectionModel(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?
) : Selectable, Serializable
