package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category the cart groups its items under, as the menu declares it. */
class CartCategory : Serializable {
    class Container : Serializable {
        @SerializedName("cart_category")
        @Expose
        var cartCategory: CartCategory? = null
    }
}
