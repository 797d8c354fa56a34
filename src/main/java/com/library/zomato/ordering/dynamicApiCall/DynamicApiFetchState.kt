package com.library.zomato.ordering.dynamicApiCall

/**
 * fetch moves DEFAULT to TRIGGERED; a response or a failure then sets COMPLETED.
 */
enum class DynamicApiFetchState {
    DEFAULT, // You can think of this a non fetching and no data state
    TRIGGERED,
    COMPLETED
}
