/*
 * Pairs an icon with a type string read from JSON; the companion constants name the type values
 * this code knows, so any comparison must match them exactly.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class PreviewIconConfig(@Expose @SerializedName("icon") val icon: IconData?,
                             @Expose @SerializedName("type") val type: String?) : Serializable {

    companion object {
        const val AUDIO: String = "audio"
        const val GALLERY: String = "gallery"
        const val CAMERA: String = "camera"
        const val LOCATION: String = "location"
    }
}
