/*
 * Labels for payment polling outcomes by API version and success or pending state.
 */
package com.library.zomato.ordering.menucart.repo

enum class PollingSource {
    V1_SUCCESS,
    V1_PENDING,
    V2_SUCCESS,
    V2_PENDING_NULL,
    V2_PENDING_NOT_NULL
}
