/*
 * Item asset payload whose only content is the text of a previous customisation, held in its own
 * nested Serializable class.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ItemAssetsData : Serializable {

    @SerializedName("previous_customisation")
    @Expose
    var customization: PreviousCustomizationData? = null
        private set

    /**
     * The null default lets Gson or callers build it without a title.
     */
    class PreviousCustomizationData(
            @SerializedName("title")
            @Expose
            val customizationText: TextData? = null
    ) : Serializable

}
