package com.zomato.loginkit.model

/**
 * Why a login failed: message is shown first, fallbackMessage when message is blank.
 */
class LoginFailure(
    val status: FailureReason,
    val exception: Exception?,
    val message: String?,
    val fallbackMessage: String?
)
