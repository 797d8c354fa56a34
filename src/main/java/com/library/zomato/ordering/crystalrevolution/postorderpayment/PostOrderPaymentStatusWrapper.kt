/*
 * Unwraps a status reply nested under a "response" key, leaving the response null when that key is
 * absent.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostOrderPaymentStatusWrapper(@SerializedName("response") @Expose val response: PostOrderPaymentStatusResponse? = null) : Serializable
