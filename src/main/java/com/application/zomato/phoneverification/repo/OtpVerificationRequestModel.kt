/*
 * Holds the values for one OTP verification request: the phone number, country, repository and OTP
 * settings are fixed at construction, while the message ids, payload and attempt and display flags
 * are vars with defaults.
 */
package com.application.zomato.phoneverification.repo

data class OtpVerificationRequestModel(
    val phoneNumber: String,
    val requestId: String?,
    val countryId: Int?,
    val countryCode: String?,
    val repository: VerificationRepository,
    val otpLength: Int,
    val otpResendTimer: Int,
    val type: Int,
    var otpSmsMessageUuid: String? = null,
    var otpReferenceNumber: String? = null,
    var payloadMap: HashMap<String, Any>? = null,
    var areMessageAttemptsLeft: Boolean = false,
    var areCallAttemptsLeft: Boolean = false,
    var isCallButtonShown: Boolean = false,
    var shouldShowTryOtherLoginMethod: Boolean = false,
    var shouldAlwaysShowSMSTimer: Boolean = true,
    var shouldAddDelayAfterSuccess: Boolean = false)
