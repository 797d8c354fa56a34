/*
 * Snippet data for a ribbon made of a background colour and a text, both read from JSON by Gson.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * titleData is declared override, so it fills a member required by the supertypes while taking its
 * value from the text_data key.
 */
data class EditionRibbonModel(
  @Expose @SerializedName("bg_color") val bgColor: ColorData?,
  @Expose @SerializedName("text_data") override val titleData: TextData?
) : BaseSnippetData(), HasRightButton
