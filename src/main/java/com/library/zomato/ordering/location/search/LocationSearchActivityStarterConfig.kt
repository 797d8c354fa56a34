package com.library.zomato.ordering.location.search

import android.text.TextUtils
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.OpenLocationPageData
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Class to hold whole lot of parameters that could be used for creating intent
 *
 * @property searchType Type of location search
 * @property showAddAddress Whether to show "Add Address" button
 * @property showDetectCurrentLocation Whether we show "Detect Current Location" button
 * @property fetchData Should fetch necessary data before launching the search screen.
 * @property changeLocationAppWide Should change the location app wide
 * @property filterByCityId City id of cities to which the search results be filtered.
 * @property resId Restaurant id
 * @property searchHint Hint to be shown in search area
 * @property searchSubText Subtext/description to be show below search bar
 * @property source LocationSearchSource that opened the location search
 * @property searchTitle Title of the search screen
 * @property showUserSavedLocations if we are showing user saved locations
 * @property showRecentLocations if we are showing user recent locations
 * @property showNearbyLocations if we are showing user nearby locations
 * @property showUserAddresses if we are showing user addresses
 * @property resultType Result type for this flow
 * @property needAddressModel need address model from the source
 * @property mapConfig MapConfig to be used for showing maps
 * @property sessionId sessionId to be used for location flow
 * @property isAddressFlow This is address flow ?
 * @property shouldShowGPSPrompt Should show GPS prompt
 * @property postbackParams PostbackParams from the source
 * @param userAddress Relevant data from UserAddress to be used to create ZomatoLocation
 * @property forceShowDeliversTo force show delivers to.
 * @param savedLocation ZomatoLocation object to be shown on the map.
 * @property confirmUserDismissOnAddAddress whether if its required for user to confirm before dismissing search flow on adding address
 * @property isNewUserFlow is this from new user flow
 * @property shouldAutoDetectLocation should we auto-detect location
 */

class LocationSearchActivityStarterConfig(
    val searchType: SearchType = SearchType.DEFAULT,
    val showAddAddress: Boolean = true,
    val showDetectCurrentLocation: Boolean = true,
    var fetchData: Boolean = true,
    val changeLocationAppWide: Boolean = true,
    val filterByCityId: Int? = null,
    val resId: Int? = null,
    val searchHint: String? = null,
    val searchSubText: String? = null,
    val source: LocationSearchSource? = null,
    val searchTitle: String? = null,
    val showUserSavedLocations: Boolean = true,
    val showRecentLocations: Boolean = true,
    val showNearbyLocations: Boolean = true,
    var showUserAddresses: Boolean = true,
    val resultType: ResultType = ResultType.EXTERNAL,
    val needAddressModel: Boolean = false,
    var mapConfig: MapConfig? = null,
    sessionId: String? = null,
    var isAddressFlow: Boolean = false,
    var forceEntityName: String? = null,
    var shouldShowGPSPrompt: Boolean = false,
    var postbackParams: String? = null,
    val serviceType: String? = null,
    val forceShowDeliversTo: Boolean = false,
    var addressUpdateSuccessAction: ActionItemData? = null,
    var crystalAddressId: Int? = null,
    val openLocationPageData: OpenLocationPageData? = null,
    val shouldShowGoogleLogo: Boolean = true,
    val isLocationFullScreen: Boolean = false,
    val locationContext: String? = null,
    val startKeyboardSearchOnLoad: Boolean = false,
    val confirmUserDismissOnAddAddress: Boolean = true,
    val isNewUserFlow: Boolean = false,
    val shouldAutoDetectLocation: Boolean = true,
    val isShowNoServiceDialogEnabled: Boolean = false
) : Serializable {

    // Edits an existing address: the app-wide location is never changed and the address model is
    // always requested. The map starts at this address converted to a ZomatoLocation, and it
    // fetches the address only when isAddressFlow is true.
    constructor(
        userAddress: UserAddress,
        resId: Int? = null,
        source: LocationSearchSource?,
        sessionId: String? = null,
        isAddressFlow: Boolean = false
    ) : this(
            resId = resId,
            source = source,
            changeLocationAppWide = false,
            needAddressModel = true,
            mapConfig = MapConfig(userAddress, UserAddressConverter.toZomatoLocation(userAddress), fetchAddress = isAddressFlow),
            sessionId = sessionId,
            isAddressFlow = isAddressFlow
    )

    // Every other option keeps its default, so picking a location here changes it app-wide. An
    // empty sessionId still falls back to the shared session.
    constructor(savedLocation: ZomatoLocation, sessionId: String, source: LocationSearchSource?) : this(
            source = source,
            mapConfig = MapConfig(null, savedLocation),
            sessionId = sessionId
    )

    // Same as the constructor above, plus postbackParams passed through.
    constructor(savedLocation: ZomatoLocation, sessionId: String, source: LocationSearchSource?, postbackParams: String?) : this(
            source = source,
            mapConfig = MapConfig(null, savedLocation),
            sessionId = sessionId,
            postbackParams = postbackParams
    )

    // @JvmOverloads gives Java callers overloads that drop trailing defaults only. The map starts
    // at a copy of the current LocationController location without its id, or null if none is set.
    // The map is set to add an address, and the GPS prompt is shown.
    @JvmOverloads
    constructor(
            resId: Int? = null,
            source: LocationSearchSource?,
            confirmUserDismissOnAddAddress: Boolean = true,
            isNewUserFlow: Boolean = false
    ) : this(
            resId = resId,
            source = source,
            changeLocationAppWide = true,
            needAddressModel = true,
            mapConfig = MapConfig(null, LocationController.location?.copyWithoutId(), true),
            shouldShowGPSPrompt = true,
            confirmUserDismissOnAddAddress = confirmUserDismissOnAddAddress,
            isNewUserFlow = isNewUserFlow
    )

    // Like the previous constructor, with a forced entity name. The dismiss-confirm and new-user
    // flags keep their defaults here.
    constructor(
            resId: Int? = null,
            source: LocationSearchSource?,
            forceEntityName: String?
    ) : this(
            resId = resId,
            source = source,
            changeLocationAppWide = true,
            needAddressModel = true,
            mapConfig = MapConfig(null, LocationController.location?.copyWithoutId(), true),
            forceEntityName = forceEntityName,
            shouldShowGPSPrompt = true
    )

    // Like the previous constructor, except the caller decides whether the location changes
    // app-wide.
    constructor(
        resId: Int? = null,
        source: LocationSearchSource?,
        forceEntityName: String?,
        changeLocationAppWide: Boolean
    ) : this(
        resId = resId,
        source = source,
        changeLocationAppWide = changeLocationAppWide,
        needAddressModel = true,
        mapConfig = MapConfig(null, LocationController.location?.copyWithoutId(), true),
        forceEntityName = forceEntityName,
        shouldShowGPSPrompt = true
    )

    // Read once, when the config is built, and false if the pref is unset. It is serialized with
    // the config, so later pref changes do not reach a config already passed on.
    val isAddressBeforeMapFlow =  SharedPrefs.getBoolean("enable_address_search_flow", false)

    // Starts as search; a var so callers can switch it to the user location flow.
    var locationFlowType = LocationFlow.LOCATION_FLOW_SEARCH

    // TextUtils.isEmpty is true for null, so the !! only runs on a non-empty id. Without an id,
    // the shared LocationSession id is used, reset first if empty. Configs built without an id
    // therefore share one session.
    val sessionId: String = if (!TextUtils.isEmpty(sessionId)) sessionId!! else {
        if (TextUtils.isEmpty(LocationSession.sessionId)) {
            LocationSession.resetSessionId()
        }
        LocationSession.getSessionId()
    }
}
