/*
 * Receives bookmark results; the second argument of both callbacks carries the request's tag.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.ordering.data.BookmarkResponseData

interface BookmarkResponseListener {
    fun onSuccess(bookmarkData: BookmarkResponseData, errorData: Any?)
    fun onError(errorData: Any?)
}
