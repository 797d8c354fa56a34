/*
 * Groups a checkout state with an optional default payment instrument and optional checkout button
 * data; all three fields are mutable.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.model.PaymentInstrumentData

data class PayStripInformation(
  var checkoutState: CheckoutState,
  var defaultPaymentInformation: PaymentInstrumentData? = null,
  var checkoutButtonInformation: GenericCartButton.CheckoutData? = null
)
