/*
 * Restaurant section item holding a title and a subtitle as styled TextData, mutable and null
 * until Gson fills them.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.text.TextData

class TitleSubtitleModel : RestaurantSectionItem{
    @Expose
    @SerializedName("title")
    var title: TextData? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
}
