/*
 * Callback for page renderers; the fragment implements it by opening the deeplink and finishing.
 */
package com.application.zomato.red.thankyoupage

interface ThankYouView {
    fun showToast(deeplink: String?)
}
