package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cart item the server reports as no longer available; callers remove it from the cart by id. */
class NonAvailableOrderItem : Serializable {
    @SerializedName("id")
    @Expose
    var id: String = ""

    class Container : Serializable {
        @SerializedName("item")
        @Expose
        var item: NonAvailableOrderItem = NonAvailableOrderItem()
    }
}
