package com.zomato.loginkit.helpers

/**
 * The cached-account path fills this with an empty email and isNewUser false.
 */
class GoogleAccountData(val idToken: String, val email: String?, val isNewUser: Boolean)
