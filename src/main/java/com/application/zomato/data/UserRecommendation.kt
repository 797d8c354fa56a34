/*
 * Gson model with an integer state and a title and subtitle; its field initializers give 0 and
 * empty strings, which stay when the JSON omits a key.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserRecommendation : Serializable {
    @SerializedName("state")
    @Expose
    var state = 0

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle = ""
}
