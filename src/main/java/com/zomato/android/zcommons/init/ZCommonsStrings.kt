/*
 * Fourteen read-only String properties that an implementing class must supply; the interface holds
 * no values or logic of its own.
 */
package com.zomato.android.zcommons.init

interface ZCommonsStrings {
    val appName: String
    val appVersion: String
    val deviceId: String
    val language: String
    val baseUrl: String
    val apiKey: String
    val userId: String
    val countryCode: String
    val cityName: String
    val sessionToken: String
    val clientSecret: String
    val buildFlavor: String
    val appStoreUrl: String
    val supportEmail: String
}
