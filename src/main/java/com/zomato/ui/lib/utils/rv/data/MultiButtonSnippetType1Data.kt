/*
 * Holds snippet data read by Gson: a list of buttons and their orientation.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.Orientation

/**
 * The button list comes from the JSON key items, both values default to null, and buttonList is
 * open so subclasses can override it.
 */
open class MultiButtonSnippetType1Data(
    @Expose
    @SerializedName("items") open val buttonList: List<ButtonData>? = null,
    @Expose
    @SerializedName("orientation") val orientation: Orientation? = null
) : BaseSnippetData()
