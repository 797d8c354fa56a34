/*
 * Serializable so that the order id and the optional source can travel in intent extras and
 * fragment arguments.
 */
package com.application.zomato.zomatoPay.success

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ZomatoPaySuccessStarter(val orderId: String, val source: String?) : Serializable
