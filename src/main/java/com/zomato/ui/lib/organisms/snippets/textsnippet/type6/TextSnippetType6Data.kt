/*
 * Network model for a type 6 text snippet, read by Gson: @SerializedName maps each field to its
 * JSON key, and every field may be null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextSnippetType6Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("expandable_description")
    @Expose
    val expandableDescription: TextData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: TextSnippetType6BottomContainer?
) : Serializable
