package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.ui.lib.data.action.AlertActionData

/**
 * An error dialog of the sub-order cart: the alert to show and what its positive and negative
 * buttons do (nothing unless given).
 */
class DineSuborderCartErrorDialogData(
    val alertActionData: AlertActionData,
    val positiveActionLambda: () -> Unit = {},
    val negativeActionLambda: () -> Unit = {}
)
