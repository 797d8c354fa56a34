/*
 * Holds an image URL and two subtitle strings, each defaulting to empty.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import java.io.Serializable

data class PaymentMethodData (
    val imageUrl : String = "",
    val subtitle1 : String = "",
    val subtitle2 : String = ""
): Serializable
