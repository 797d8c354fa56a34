/*
 * Serializable query map, passed through intent extras and fragment arguments.
 */
package com.library.zomato.ordering.dine.welcome.view

import java.io.Serializable

data class DineWelcomeInitModel(
    val queryMap: Map<String, String>,
) : Serializable
