/*
 * Pairs a bullet marker with a title and a subtitle as one row. Implementing UniversalRvData lets
 * it sit among RecyclerView items, and all three fields are nullable without defaults.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class EditionBulletTextModel(
    @SerializedName("bullet")
    @Expose
    val bulletModel: EditionBulletModel?,
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData?
): UniversalRvData, Serializable
