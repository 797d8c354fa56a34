/*
 * Holds the action sheet header's title, filled by Gson. Being Serializable lets the header be
 * passed as a serialized object.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class OpenNavigationActionSheetHeaderData : Serializable {
    @Expose
    @SerializedName("title")
    var title: TextData? = null
        private set
}
