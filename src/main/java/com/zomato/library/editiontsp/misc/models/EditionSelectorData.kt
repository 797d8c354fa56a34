/*
 * Gson-read selectable option with an identifier, a disabled flag, title, subtitle, tag and a
 * capture_location flag, usable as a recycler item.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

/**
 * Both flags are nullable Boolean, so each can be null as well as true or false and needs an
 * explicit default wherever it is read.
 */
data class EditionSelectorData(
    @Expose @SerializedName("identifier") val id: String?,
    @Expose @SerializedName("disabled") val isDisabled: Boolean?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("capture_location") val shouldCaptureLocation: Boolean?
) : DecorationMarker, UniversalRvData, Serializable
