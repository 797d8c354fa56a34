/*
 * Defines the one-off payloads for starting another screen; the only payload opens location search
 * with its starter config.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

sealed interface NewUserLocationUiState {
    sealed interface StartActivityEventData {
        data class LocationSearch(
            val starterConfig: LocationSearchActivityStarterConfig,
        ) : StartActivityEventData
    }
}
