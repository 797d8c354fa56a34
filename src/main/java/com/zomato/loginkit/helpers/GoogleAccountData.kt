package com.zomato.loginkit.helpers

/**
 * The cached-account path fills this with an empty display name and isNewUser false.
 */
class GoogleAccountData(val idToken: String, val displayName: String?, val isNewUser: Boolean)
