/*
 * Gson-mapped holder for a dish count view, carrying only a title read from the "title" key, which
 * fulfils HasRightButton's titleData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DishItemViewData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
) : HasRightButton, Serializable
