/*
 * Holds a gold state, an optional message and three display toggles.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * All three flags default to true, so only stateData must be passed.
 */
data class GoldElementData(
    val stateData: OrderGoldStateData?,
    val messageData: ZTextData? = null,
    val showFab: Boolean = true,
    val showAction: Boolean = true,
    val showSnackBar: Boolean = true
)
