package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A photo picked for a review. type tells where it comes from ("TYPE_DEVICE" for a local uri);
 * name carries the caption while the photo sits in a draft.
 */
class SelectedPhoto(
    @SerializedName("image_uri")
    @Expose
    var imageUri: String?,

    @SerializedName("type")
    @Expose
    var type: String?,

    @SerializedName("url")
    @Expose
    var url: String?,

    @SerializedName("id")
    @Expose
    var id: String?
) : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null
}
