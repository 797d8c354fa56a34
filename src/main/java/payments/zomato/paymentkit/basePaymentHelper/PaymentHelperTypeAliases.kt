package payments.zomato.paymentkit.basePaymentHelper

/*
 * Carts name the two payment result contracts differently: the status poll result is declared as
 * PaymentSuccessData2 and the place-order result as PaymentFailureStatus.
 */
typealias PaymentSuccessData = PaymentSuccessData2
typealias PaymentSuccessfulData = PaymentSuccessData2
typealias PaymentStatusPollResponse = PaymentSuccessData2
typealias PaymentStatus = PaymentFailureStatus
typealias PlaceOrderResponse = PaymentFailureStatus
