/*
 * Holds Facebook login values; the short constructor leaves id and data empty.
 */
package com.zomato.loginkit.helpers

class FacebookCredentials(val fbId: String, val fbData: String, val fbToken: String, val fbPermissions: String) {
    constructor(fbToken: String, fbPermissions: String) : this("", "", fbToken, fbPermissions) {}
}
