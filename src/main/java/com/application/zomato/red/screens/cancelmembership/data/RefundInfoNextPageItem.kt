package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.JsonAdapter

/**
 * As an interface, it relies on RefundInfoNextPageItemDeserializer to build every instance.
 */
@JsonAdapter(RefundInfoNextPageItemDeserializer::class)
interface RefundInfoNextPageItem {
    /** The item's "type" as sent, which chose its class. */
    val type: String?
}
