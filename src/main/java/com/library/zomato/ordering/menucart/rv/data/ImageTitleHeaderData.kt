/*
 * Header row pairing an optional image with an optional title, which Gson reads from "image" and
 * "title", plus optional spacing.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTitleHeaderData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : HasRightIcon, HasRightButton, UniversalRvData, SpacingConfigurationHolder
