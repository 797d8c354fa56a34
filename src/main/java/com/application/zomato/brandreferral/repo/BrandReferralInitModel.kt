/*
 * Holds a page type and optional string query parameters.
 */
package com.application.zomato.brandreferral.repo

import java.io.Serializable

data class BrandReferralInitModel(
    val pageType: String? = null,
    val queryParams: Map<String, String>? = null
) : Serializable
