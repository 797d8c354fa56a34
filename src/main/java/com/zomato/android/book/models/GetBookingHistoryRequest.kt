/*
 * History request made of a paging offset, a restaurant id and a user, all defaulting to zero or
 * empty.
 */
package com.zomato.android.book.models

data class GetBookingHistoryRequest(
    var offset: Int = 0,

    var resId: Int = 0,

    var userId: String? = ""
)
