/*
 * Serializable holder for an email or phone target, with isdCode defaulting to "91" and countryId
 * to 1.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import java.io.Serializable

data class Otp2FAInitModel(
    val email: String? = null,
    val phone: String? = null,
    val isdCode: String? = "91",
    val countryId: Int? = 1,
) : Serializable
