/*
 * A grid section whose items are DeepLinkGridDataModel entries; it adds only a subtitle read from
 * the "subtitle" key.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class CoreFeaturesGridModel : RestaurantSectionMultipleItemData<DeepLinkGridDataModel>() {

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

}
