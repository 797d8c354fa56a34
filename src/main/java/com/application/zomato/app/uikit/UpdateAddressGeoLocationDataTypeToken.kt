/*
 * Captures UpdateAddressGeoLocationData as the generic argument that Gson reads when
 * deserializing.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UpdateAddressGeoLocationData

class UpdateAddressGeoLocationDataTypeToken : TypeToken<UpdateAddressGeoLocationData>()
