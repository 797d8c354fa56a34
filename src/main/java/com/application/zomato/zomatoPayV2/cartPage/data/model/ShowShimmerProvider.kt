/*
 * Gives implementers a mutable showShimmer flag that callers both read and set.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

interface ShowShimmerProvider {
    var showShimmer: Boolean
}
