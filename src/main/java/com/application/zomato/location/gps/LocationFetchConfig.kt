/*
 * Provides the GPS fetch settings: a validator, two selectors tried in order (fresh and accurate
 * first, then newest), and a fallback reason string, all handed to LocationConfig.
 */
package com.application.zomato.location.gps

import com.application.zomato.location.gps.validators.FreshAccurateLocationSelector
import com.application.zomato.location.gps.validators.LatestLocationSelector
import com.application.zomato.location.gps.validators.LocationValidator
import com.library.zomato.ordering.location.gps.LocationConfig

object LocationFetchConfig : LocationConfig(
    5,
    10000,
    100,
    1,
    LocationValidator(),
    arrayListOf(FreshAccurateLocationSelector(), LatestLocationSelector()),
    "locationNotFetchedFromSystem")
