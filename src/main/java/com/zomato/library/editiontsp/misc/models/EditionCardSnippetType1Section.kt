/*
 * One text block of a type-1 card, with a title and a first subtitle read from JSON.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * For Java serialization to succeed, the TextData values held at runtime must also be
 * Serializable.
 */
data class EditionCardSnippetType1Section(

      @SerializedName("title")
      @Expose
      override val titleData: TextData?,

      @SerializedName("subtitle1")
      @Expose
      override val subtitleData: TextData?

) : BgColorHolder, Serializable
