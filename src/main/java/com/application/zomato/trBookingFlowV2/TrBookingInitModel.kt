/*
 * Wraps a string-to-string HashMap so it can travel as one Serializable value.
 */
package com.application.zomato.trBookingFlowV2

import java.io.Serializable
import java.util.HashMap

data class TrBookingInitModel(val map: HashMap<String, String>) : Serializable
