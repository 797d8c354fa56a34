package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads every value declared as this type through ZomatoPaySuccessItemDeserializer.
 */
@JsonAdapter(ZomatoPaySuccessItemDeserializer::class)
interface ZomatoPaySuccessItem {
    /** The item's "type" as sent, which chose its class. */
    val type: String?
}
