/*
 * Unlock popup strings plus a required source; Serializable, so it fits in a Bundle.
 */
package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

data class GoldUnlockPopupData(
    val name: String? = null,
    val orderGoldUnlockMessage: String? = null,
    val orderSdkGoldUnlockingTitle: String? = null,
    val source: Int
) : Serializable
