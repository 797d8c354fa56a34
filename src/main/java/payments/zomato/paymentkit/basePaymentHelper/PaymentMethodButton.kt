/*
 * A payment method button type that adds no members to what it inherits from BaseTrackingData.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class PaymentMethodButton : BaseTrackingData()
