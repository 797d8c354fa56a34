/*
 * Holds a tooltip title read from JSON; as a plain class it gets no generated equals, hashCode or
 * copy.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class MenuFilterTooltipData(
        @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
