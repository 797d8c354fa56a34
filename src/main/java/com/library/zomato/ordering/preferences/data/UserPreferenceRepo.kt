/*
 * Contract for loading preference options, exposing results as LiveData resources alongside an
 * optional callback passed to fetchPreferences.
 */
package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

interface UserPreferenceRepo {

    val preferenceOptionsResponseLD: LiveData<Resource<UserPreferenceOptionsData.Container>>

    fun fetchPreferences(callback: ResponseCallback<UserPreferenceOptionsData.Container?>?)
}
