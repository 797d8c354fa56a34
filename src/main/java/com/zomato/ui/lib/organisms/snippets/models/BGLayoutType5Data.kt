/*
 * Background layout model mapping the JSON "lottie" key to image, plus an optional delay and a
 * mutable, unmapped play flag.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class BGLayoutType5Data(
  @SerializedName(value = "lottie") @Expose val image: ImageData? = null,
  @SerializedName(value = "delay") @Expose val delay: Long? = null,
  var shouldPlayLottie: Boolean? = null
) : BaseLayoutData()
