/*
 * Carries the server's reply to collection actions: the user's collections, a message, a status
 * string and an optional toast.
 */
package com.application.zomato.bookmarks.data

import com.application.zomato.collections.v14.models.CollectionApiResponseContainer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData

import java.io.Serializable

/**
 * The setters are private, so Kotlin callers can only read these values, while Gson fills the
 * fields by reflection. The repo callbacks decide success from status.
 */
open class UserCollectionResponse : Serializable {
    @SerializedName("user_collections")
    @Expose
    var collections: List<CollectionApiResponseContainer>? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set

    @SerializedName("toast")
    @Expose
    var toastSnippet: ToastType2ActionData? = null
        private set
}
