/*
 * Gson-mapped, serializable row data for the watermark snippet, carrying one optional image read
 * from the "image_data" JSON key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class WatermarkSnippetData (
 @SerializedName("image_data")
 @Expose
 val image_data: ImageData? = null
) : Serializable,UniversalRvData
