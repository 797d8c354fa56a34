/*
 * Describes a styled container read from JSON by Gson: a gradient, corners, a stroke colour, a
 * margin flag and a list of child items. A recycler list can render it with its own spacing and a
 * corner radius in pixels.
 */
package com.zomato.library.editiontsp.misc.models

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionContainerModel(
        @SerializedName("gradient")
        @Expose
        val backgroundGradient: EditionGradientModel? = null,
        @SerializedName("corners")
        @Expose
        val cornerModel: CornerRadiusData? = null,
        @SerializedName("stroke_color")
        @Expose
        val strokeColor: ColorData? = null,
        @SerializedName("show_margin")
        @Expose
        val shouldShowMargin : Boolean? = null,
        @SerializedName("items")
        @Expose
        val items: List<EditionGenericListDeserializer.TypeData>? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        var cornerRadius: Float = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
