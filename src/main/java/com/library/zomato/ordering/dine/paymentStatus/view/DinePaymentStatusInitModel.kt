/*
 * Serializable wrapper around a string-to-string query map.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import java.io.Serializable

data class DinePaymentStatusInitModel(val queryMap: Map<String, String>) : Serializable
