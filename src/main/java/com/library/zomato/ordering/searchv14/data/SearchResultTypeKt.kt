/*
 * Picks the search result type variant for three search flows. All three use one rule: the non-V2
 * type is chosen only when both the local preference and the Firebase remote flag say to disable
 * caching. Otherwise the V2 type is returned.
 */
@file:JvmName("SearchResultTypeKt")

package com.library.zomato.ordering.searchv14.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.helpers.SharedPrefs

/**
 * Re-evaluated on every read because it is a getter. The preference defaults to true when unset,
 * so an unset preference with the remote flag false yields GENERIC_V2.
 */
val genericSearchResultType: SearchResultType get() =
    if (SharedPrefs.getBoolean("disable_akamai_caching", true)
        && FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()
    ) {
        SearchResultType.GENERIC
    } else {
        SearchResultType.GENERIC_V2
    }

/**
 * Same two-flag check as genericSearchResultType, read fresh on each access.
 */
val healthyMealsSearchResultType: SearchResultType get() =
    if (SharedPrefs.getBoolean("disable_akamai_caching", true)
        && FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()
    ) {
        SearchResultType.HEALTHY_MEALS
    } else {
        SearchResultType.HEALTHY_MEALS_V2
    }

/**
 * A function rather than a property, but it applies the identical rule.
 */
fun getMfoSearchResultType():SearchResultType =
    if (SharedPrefs.getBoolean("disable_akamai_caching", true)
        && FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()
    ) {
        SearchResultType.MFO
    } else {
        SearchResultType.MFO_V2
    }
