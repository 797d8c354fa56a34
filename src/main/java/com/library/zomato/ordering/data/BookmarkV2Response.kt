/*
 * Reads a bookmark reply's message, status and toast snippet from JSON; each val starts as null,
 * and the class has no constructor parameters to set them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData

class BookmarkV2Response {

    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("toast")
    val toastSnippet: ToastType2ActionData? = null
}
