package com.zomato.loginkit.model

/**
 * Details of a new phone user. phone holds the identifier hash of the verified number.
 */
data class CreateUserRequest(
    val phone: String,
    val name: String?,
    val email: String?,
    val isSubscribed: Boolean?
)
