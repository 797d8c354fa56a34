/*
 * Pairs the copy and direction buttons of a restaurant address, read from the "copy" and
 * "direction" keys; as a data class it compares by both buttons.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class RestaurantAddressButtonsData(
        @SerializedName("copy")
        @Expose
        var copyButton: ButtonData?,

        @SerializedName("direction")
        @Expose
        var directionButton: ButtonData?) : Serializable
