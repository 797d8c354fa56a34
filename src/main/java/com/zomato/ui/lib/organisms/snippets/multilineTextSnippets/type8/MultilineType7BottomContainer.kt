/*
 * Holds up to three optional title texts and three optional subtitle texts for the bottom
 * container, read by Gson from their JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key "subtitle1" maps to subtitleData. The titles are mutable after parsing, while the
 * subtitles are read-only.
 */
data class MultilineType7BottomContainer (

  @SerializedName("title1") @Expose var title1Data: TextData? = null,
  @SerializedName("title2") @Expose var title2Data: TextData? = null,
  @SerializedName("title3") @Expose var title3Data: TextData? = null,
  @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null,
  @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
  @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
  ): Serializable
