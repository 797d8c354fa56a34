/*
 * Describes one dynamic request: the endpoint URL, the query parameters, and the form body fields,
 * which both default to empty maps.
 */
package com.library.zomato.ordering.dynamicApiCall

import java.io.Serializable

open class DynamicApiConfig(
    val endPoint: String,
    val queryMap: HashMap<String, Any> = HashMap(),
    val bodyMap: HashMap<String, String> = HashMap()
) : Serializable
