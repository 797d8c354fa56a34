/*
 * Serializable row of the CFTDetailsSectionItemData items list, holding a mutable, nullable title
 * and subtitle read from the JSON keys of the same names.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CFTDetailsSingleItemData(
    @Expose @SerializedName("title") var title: TextData?,
    @Expose @SerializedName("subtitle") var subtitle: TextData?,
) : Serializable
