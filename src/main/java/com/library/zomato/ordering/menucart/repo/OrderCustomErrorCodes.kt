package com.library.zomato.ordering.menucart.repo

/**
 * Errors the cart raises itself (not sent by the server), passed as the extra of an error
 * NetworkResource or to the cart repository's handleError.
 */
enum class OrderCustomErrorCodes(private val code: Int, private val message: String) {
    DEFAULT_ERROR(1001, "Something went wrong"),
    TEMP_CART_ERROR_DEFAULT(1002, "Temp cart error"),
    CANCELLED_FROM_PAYMENTS_SDK(1003, "Cancelled from payments sdk");

    fun errorCode(): Int = code

    fun errorMessage(): String = message
}
