/*
 * Gson-mapped popup with action text and description, both null when absent from the JSON.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditorialReviewPopup : Serializable {

    @Expose
    @SerializedName("action_text")
    var actionText: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

}
