/*
 * Lets the fragment's host close the screen, optionally opening a deeplink first.
 */
package com.application.zomato.red.thankyoupage

interface ThankYouNavigator {
    fun finishWithDeeplink(deeplink: String?)
}
