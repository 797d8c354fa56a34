/*
 * Carries the string query parameters that the cart screen opens with.
 */
package com.application.zomato.feedingindia.cartPage.data

import java.io.Serializable
import java.util.HashMap

data class FeedingIndiaCartInitModel(val queryMap: HashMap<String,String>) : Serializable
