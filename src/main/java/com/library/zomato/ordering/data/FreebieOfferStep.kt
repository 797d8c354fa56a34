/*
 * Holds one freebie step's quantityLimit, read from freebie_count, and fulfils
 * OfferQuantityInterface through that property.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FreebieOfferStep(
        @Expose(serialize = true, deserialize = true)
        @SerializedName("freebie_count")
        override val quantityLimit: Int? = null
) : BaseOfferStepData(), OfferQuantityInterface
