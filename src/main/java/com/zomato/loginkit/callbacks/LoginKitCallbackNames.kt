package com.zomato.loginkit.callbacks

/*
 * The host app declares classes of its own called LoginDetailsCallback and
 * OtpVerificationCallback; it names the kit's interfaces through these names.
 */
typealias LoginKitLoginDetailsCallback = LoginDetailsCallback

typealias LoginKitOtpVerificationCallback = OtpVerificationCallback

/** A login-link/token login reports like an OTP verification (see LoginAction.TokenVerifyAction). */
typealias TokenLoginCallback = OtpVerificationCallback

/** Links a Google/Facebook account to a login hash. */
typealias LinkAccountCallback = MultiLoginCallback
