/*
 * Extends the type-10 text snippet with an address id, a type and a disabled flag read from JSON.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

class EditionAddressSnippetData : TextSnippetType10Data() {
    /**
     * The setters are private, so only this class can change these values; Gson fills them by
     * reflection.
     */
    @Expose
    @SerializedName("address_id")
    var addressID: Int? = null
        private set

    @Expose
    @SerializedName("type")
    var type: String? = null
        private set

    /**
     * Stays false when the JSON omits the key, because the initializer runs in the no-argument
     * constructor.
     */
    @Expose
    @SerializedName("disabled")
    var isDisabled: Boolean = false
        private set

    override var spacingConfiguration: SpacingConfiguration? = null
}
