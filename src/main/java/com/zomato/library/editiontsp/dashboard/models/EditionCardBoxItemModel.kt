/*
 * Gson-mapped data for one card box entry, where the JSON keys subtitle, title and button fill the
 * three fields. The two text fields override BgColorHolder members. Java serialization of this
 * class also needs TextData and ButtonData to be serializable.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionCardBoxItemModel(
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("button") @Expose val buttonData: ButtonData?
) : BgColorHolder, Serializable
