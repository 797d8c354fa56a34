package com.library.zomato.ordering.location.search

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

/**
 * Configuration for the location map. This can be pass on in the form of {@link LocationSearchActivityStarterConfig}
 *
 * @property userAddress UserAddress to be used if we want to show a map for selected address
 * @property zomatoLocation ZomatoLocation to be used if we want to show a map for selected location
 * @property addAddress Should we add address after editing the map location
 * @property fetchAddress Should we fetch address of the location edited on the map
 */
open class MapConfig(var userAddress: UserAddress? = null,
                val zomatoLocation: ZomatoLocation? = null,
                val addAddress: Boolean = false,
                val fetchAddress: Boolean = false
) : Serializable
