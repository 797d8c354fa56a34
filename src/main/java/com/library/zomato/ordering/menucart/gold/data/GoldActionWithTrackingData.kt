package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/**
 * A gold action together with what its tracking needs: the restaurant and whether the user is a
 * gold member.
 */
data class GoldActionWithTrackingData(
    val resId: Int,
    val userGold: Boolean,
    val data: GoldActionData?
) : Serializable
