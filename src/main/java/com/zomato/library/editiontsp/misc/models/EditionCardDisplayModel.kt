/*
 * Holds the parsed content of one display card: an optional ribbon, a background color or
 * gradient, an image, a title, a subtitle with its image, a description, an accept button and a
 * spacing setting. Each JSON field is nullable, so a missing key leaves that part null. The type
 * can be placed in a universal list, and it exposes its color and spacing through the holder
 * interfaces.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Being a data class, its equality and hashing cover all ten constructor values, including the
 * mutable spacingConfiguration. Unlike the other fields, spacingConfiguration has no Gson
 * annotations.
 */
data class EditionCardDisplayModel(

      @SerializedName("ribbon_overlay")
      @Expose
      val ribbonData: EditionRibbonModel?,

      @SerializedName("bg_color")
      @Expose
      override val bgColor: ColorData?,

      @SerializedName("gradient")
      @Expose
      val gradientModel: EditionGradientModel?,

      @SerializedName("image")
      @Expose
      val imageCard: ImageData?,

      @SerializedName("subtitle")
      @Expose
      override val subtitleData: TextData?,

      @SerializedName("subtitle_image")
      @Expose
      val subtitleImageData: ImageData?,

      @SerializedName("title")
      @Expose
      override val titleData: TextData?,

      @SerializedName("description")
      @Expose
      val descriptionData: TextData?,

      @SerializedName("button_accept")
      @Expose
      val buttonData: ButtonData?,

      override var spacingConfiguration: SpacingConfiguration?) : BaseSnippetData(), BgColorHolder,
      UniversalRvData, SpacingConfigurationHolder
