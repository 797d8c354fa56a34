/*
 * Carries a location, an optional address and a refresh state as an AppRefreshModel, so it can be
 * sent as refresh payload data; it is also Serializable.
 */
package com.calvizo.calvizoCommonsKit.utils.address.models

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshModel
import java.io.Serializable

class LocationAndAddressAppRefresh(
    val location: LocationDetails,
    val address: UserAddress?,
    override val state: AppRefreshState
) : AppRefreshModel(state), Serializable
