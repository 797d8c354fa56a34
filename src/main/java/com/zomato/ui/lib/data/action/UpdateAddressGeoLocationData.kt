package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Carries no fields: the action type alone asks the address page to refresh its geolocation.
 */
class UpdateAddressGeoLocationData : ActionData
