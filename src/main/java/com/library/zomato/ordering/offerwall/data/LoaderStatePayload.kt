/*
 * Serializable payload holding only a nullable flag for showing a loader.
 */
package com.library.zomato.ordering.offerwall.data

import java.io.Serializable

class LoaderStatePayload(val showLoader: Boolean?) : Serializable
