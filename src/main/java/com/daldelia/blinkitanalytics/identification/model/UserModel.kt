package com.daldelia.blinkitanalytics.identification.model

/**
 * The user identity sent with analytics events; custId is the external user id.
 */
data class UserModel(
    val userId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val custId: String? = null
)
