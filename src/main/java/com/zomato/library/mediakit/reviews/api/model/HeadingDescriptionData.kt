/*
 * Heading and description text that Gson fills from JSON, as one kind of review item.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HeadingDescriptionData : ReviewItem {

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        /**
         * The private setters leave filling these values to Gson's reflection or this class.
         */
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set
}
