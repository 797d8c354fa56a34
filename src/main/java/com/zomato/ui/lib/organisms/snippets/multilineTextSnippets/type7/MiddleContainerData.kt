/*
 * Wraps the Gson-parsed items list, which is null, not empty, when the items key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MiddleContainerData : Serializable {

    @SerializedName("items")
    @Expose
    val itemsData: List<MiddleContainerItemData>? = null

}
