/*
 * Describes a card snippet read from JSON by Gson, with an image, an upper and a lower text
 * section, an edition button, an elevation switch and a background color, each nullable. It is a
 * universal list item that also implements DecorationMarker.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * showElevation is a nullable Boolean, so a missing JSON key leaves it null rather than false, and
 * callers must handle the null case.
 */
data class EditionCardSnippetType1Data(

      @SerializedName("image")
      @Expose
      val cardImage: ImageData?,

      @SerializedName("top_section")
      @Expose
      val topSection: EditionCardSnippetType1Section?,

      @SerializedName("bottom_section")
      @Expose
      val bottomSection: EditionCardSnippetType1Section?,

      @SerializedName("button")
      @Expose
      val buttonData: EditionButtonData?,

      @SerializedName("elevation")
      @Expose
      val showElevation: Boolean?,

      @SerializedName("bg_color")
      @Expose
      val bgColor: ColorData?

) : BaseSnippetData(), UniversalRvData, DecorationMarker
