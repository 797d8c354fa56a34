/*
 * Gives payment view models a PaymentApi service through ApiServiceHolder.
 */
package com.daldelia.quickdelivery.ui.base.payments

import com.daldelia.quickdelivery.base.ApiServiceHolder
import com.daldelia.quickdelivery.service.api.PaymentApi

class PaymentRepository : ApiServiceHolder<PaymentApi>(PaymentApi::class.java)
