/*
 * Holds a footer's type string and an untyped data payload; Gson builds it through
 * FooterJsonDeserializer, named by @JsonAdapter, instead of by reflection.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.FooterJsonDeserializer

@JsonAdapter(FooterJsonDeserializer::class)
data class SnippetFooterResponseData(
  @SerializedName("type")
  @Expose
  private val type: String? = null,
  val data: Any? = null
) {
  companion object
}
