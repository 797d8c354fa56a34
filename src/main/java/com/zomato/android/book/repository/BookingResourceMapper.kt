/*
 * Turns a status-bearing API response into a Resource: success when isSuccess is true, otherwise
 * an error carrying the response's message and the response itself.
 */
package com.zomato.android.book.repository

import com.zomato.android.book.models.ApiStatusResponse
import com.zomato.commons.network.Resource

object BookingResourceMapper {

    fun <T : ApiStatusResponse> toResource(response: T): Resource<T> {
        return if (response.isSuccess) {
            response.toString()
            Resource.success(response)
        } else {
            Resource.error(response.message, response)
        }
    }
}
