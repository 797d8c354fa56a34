/*
 * Read-only data filled by Gson: an image string, icon and title as TextObject (whose strings read
 * as empty when unset), an ImageData and a voucher code.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextViewObject : Serializable {

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("icon")
    @Expose
    val icon: TextObject? = null

    @SerializedName("title")
    @Expose
    val title: TextObject? = null

    @SerializedName("image_object")
    @Expose
    val imageObject: com.zomato.ui.atomiclib.data.image.ImageData? = null
    @SerializedName("voucher_code")
    @Expose
    val voucherCode: String? = null
}
