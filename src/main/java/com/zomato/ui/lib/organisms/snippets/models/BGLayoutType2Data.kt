/*
 * Holds an image for the second background variant; newWidth is unannotated, mutable and starts at
 * Int.MIN_VALUE.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class BGLayoutType2Data (
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    var newWidth: Int = Int.MIN_VALUE
): BaseLayoutData()
