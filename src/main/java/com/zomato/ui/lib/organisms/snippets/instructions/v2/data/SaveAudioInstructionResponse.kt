/*
 * Models a save-audio reply holding display and upload URLs, which Gson unwraps from the
 * "response" key through Container.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class SaveAudioInstructionResponse(
    @SerializedName("display_url")
    @Expose
    val displayUrl: String? = null,
    @SerializedName("upload_url")
    @Expose
    val uploadUrl: String? = null
): Serializable {
    class Container: Serializable {
        @SerializedName("response")
        @Expose
        var response: SaveAudioInstructionResponse? = null
            /**
             * The private setter stops outside code from changing the value, and Gson still fills
             * the field reflectively.
             */
            private set
    }
}
