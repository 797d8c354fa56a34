/*
 * Wraps a map of string query parameters in a Serializable data class.
 */
package com.application.zomato.zomatoPayV2.cartPage.data

import java.io.Serializable

data class ZomatoPayV2InitModel(val queryMap: HashMap<String, String>) : Serializable
