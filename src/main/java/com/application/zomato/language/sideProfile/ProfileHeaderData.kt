/*
 * Serializable Gson model for a profile header, made of a title, an image and a top-right icon
 * read from the title, image and top_right_icon keys. Every field is optional and defaults to
 * null.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ProfileHeaderData(
  @SerializedName("title")
  @Expose
  val title: TextData? = null,

  @SerializedName("image")
  @Expose
  val image: ImageData? = null,

  @SerializedName("top_right_icon")
  @Expose
  val topRightIconData: IconData? = null,

  ) : Serializable
