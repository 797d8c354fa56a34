package com.library.zomato.ordering.searchv14.data

/**
 * Type strings compared, after lowercasing, when APIData payloads are deserialized.
 */
object APITypes {
    const val TYPE_AUTOSUGGESTION_API = "autosuggestion_api"
    const val TYPE_BLANK_STATE_API = "blank_state_api"
}
