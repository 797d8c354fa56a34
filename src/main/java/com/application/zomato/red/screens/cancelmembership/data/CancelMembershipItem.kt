package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.JsonAdapter

/**
 * Gson cannot construct an interface, so every instance is parsed through
 * CancelMembershipItemDeserializer.
 */
@JsonAdapter(CancelMembershipItemDeserializer::class)
interface CancelMembershipItem {
    /** The item's "type" as sent, which chose its class. */
    val type: String?
}
