/*
 * Callback that receives a button's deep link, which may be null.
 */
package com.application.zomato.newRestaurant.viewmodel

interface DeepLinkListener {
    fun onDeepLinkAction(deepLink: String?)
}
