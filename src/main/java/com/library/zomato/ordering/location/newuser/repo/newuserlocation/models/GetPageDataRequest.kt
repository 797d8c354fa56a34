/*
 * Carries the inputs for a page-data fetch: required coordinates, ids and source, plus an optional
 * initial position and forced entity labels.
 */
package com.library.zomato.ordering.location.newuser.repo.newuserlocation.models

import com.zomato.commons.ZLatLng

data class GetPageDataRequest(
    val latLng: ZLatLng,
    val resId: Int,
    val source: String,
    val addressId: Int,
    val initialLatLng: ZLatLng? = null,
    val forceEntityName: String? = null,
    val forceEntityTitle: String? = null,
    val forceEntitySubtitle: String? = null,
    val locationType: String? = null
)
