/*
 * Describes a cart dialog: its title and message, an image, button texts, next actions, a
 * deeplink, tracking data and a background image.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The class is open, so it can be subclassed. Apart from title and message, the String fields
 * default to empty strings, not null. Both NextActionType fields default to NONE, dimissable
 * defaults to true, and the tracking, action and bgImage fields default to null.
 */
open class CartDialogData(val title: String?,
                          val message: String?,
                          val imageUrl: String? = "",
                          val positiveButtonText: String? = "",
                          val negativeButtonText: String? = "",
                          val dimissable: Boolean = true,
                          val nextActionData: NextActionType = NextActionType.NONE,
                          val negativeNextActionData: NextActionType = NextActionType.NONE,
                          val negativeActionDeepLink: String? = "",
                          val cartDialogTrackingData: CartDialogTrackingData? = null,
                          val positiveActionData: ActionItemData? = null,
                          val negetiveActionData: ActionItemData? = null,
                          val bgImage: ImageData? = null)
