package com.zomato.library.paymentskit

import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/** Other names the app uses for its payments kit handle. */
typealias PaymentsKitManager = PaymentsFunctions

typealias PaymentSDKClient = PaymentsFunctions
