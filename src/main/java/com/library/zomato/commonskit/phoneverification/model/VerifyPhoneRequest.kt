/*
 * Phone verification request whose fields default to empty strings, so it can be built up field by
 * field.
 */
package com.library.zomato.commonskit.phoneverification.model

data class VerifyPhoneRequest(
    var verificationType: String = "",
    var phone: String = "",
    var countryId: String = "",
    var resId: String = "",
    var packageName: String = "",
    var otpMessageUuid: String? = null
)
